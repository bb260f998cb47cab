/*
 * Shows a web page in a WebView and bridges it to the app through Jockey. initData reads the url
 * and name extras, registers handlers for five page events, installs OpenFileWebChromeClient and
 * then loads the page with JavaScript on. The chrome client starts an image pick for the page's
 * file inputs and keeps the page's callback, and onActivityResult answers that callback once. The
 * back key walks the web history before leaving.
 */
package com.alnetec.part;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenrilix.Jockey;
import com.zenrilix.JockeyImpl;
import com.alnetec.R;
import com.alnetec.authentication.activity.BaActivity;

public class SearchLeaderActivity extends BaActivity {
	
	private String url;
	
	private String name;
	
	private String get;
	/**
	 * Any result with this request code makes onActivityResult reload the page; it differs from
	 * REQUEST_FILE_PICKER (1), so both branches there never fire for one result.
	 */
	public static int SHAI_REQUESTCODE=0;
	
	private RelativeLayout relativeLayout1;


	private ImageButton recharge_ib_back;
	private WebView recharge_webview;
	private TextView tv_title_name;

	private Jockey jockey;

	public OpenFileWebChromeClient mOpenFileWebChromeClient;

	// Accessors looked up by name from the handler classes SearchLeaderActivity$1..$6
	static RelativeLayout access$2(SearchLeaderActivity activity) {
		return activity.relativeLayout1;
	}

	static WebView access$1(SearchLeaderActivity activity) {
		return activity.recharge_webview;
	}

	static Jockey access$0(SearchLeaderActivity activity) {
		return activity.jockey;
	}
	
	@Override
	public int initResource() {
		return R.layout.activity_make_logo;
	}

	@Override
	public void initComponent() {
		tv_title_name = (TextView) findViewById(R.id.tv_title_name);
		// name is only assigned in initData, which sets the title again itself, so this guard
		// skips setText while name is still null.
		if (null != name) {
			tv_title_name.setText(name);
		}
		relativeLayout1 = (RelativeLayout) findViewById(R.id.relativeLayout1);
		recharge_webview = (WebView) findViewById(R.id.colud_webview);
		recharge_ib_back = (ImageButton) findViewById(R.id.recharge_ib_back);	
		// The Jockey instance is bound to this WebView here; setJockeyEvents reads this field, so
		// it needs initComponent to have run first.
		this.jockey = JockeyImpl.getDefault();
		jockey.configure(recharge_webview);
	}

	
	@Override
	public void addListener() {
		recharge_ib_back.setOnClickListener(new SearchLeaderActivity$1(this));

	}
	
	@Override
	public boolean onKeyDown(int keyCode,KeyEvent event){
		// Back first steps through the WebView's history; only when there is no earlier page does
		// the key fall through to the superclass.
		if (keyCode == KeyEvent.KEYCODE_BACK&&recharge_webview.canGoBack()) {
			recharge_webview.goBack();// 返回前一个页面
			return true;
		}
		return super.onKeyDown(keyCode, event);

	}

	@Override
	public void initData() {
		// Handlers are registered before intLoadMap starts the load, so events the page sends
		// while loading already find their handler.
		setJockeyEvents();

		
		Bundle bundle = getIntent().getExtras();
		url = bundle.getString("url");
		name=bundle.getString("name");
		tv_title_name.setText(name);
		
		// The chrome client goes in before the load, so progress of this very load reaches
		// onProgressChanged; an empty or missing url loads nothing.
		intNiaoMap();
		intLoadMap();

	}

	private void intLoadMap() {
		if (!TextUtils.isEmpty(url)){
			loadUrl(url);
			
		}
	}

	private void intNiaoMap() {
		mOpenFileWebChromeClient = new OpenFileWebChromeClient(this);
		recharge_webview.setWebChromeClient(mOpenFileWebChromeClient);
	}

	
	private void loadUrl(String url) {

		WebSettings webSettings = recharge_webview.getSettings();
		String ua = webSettings.getUserAgentString();
		// The app tag goes in front of the default user agent with no separator, so a default text
		// D becomes "alnetec/1.0D" for the page's requests.
		ua = "alnetec/1.0" + ua;
		webSettings.setUserAgentString(ua);
		webSettings.setJavaScriptEnabled(true);
		webSettings.setLoadWithOverviewMode(false);
		webSettings.setUseWideViewPort(true);
		
		recharge_webview.loadUrl(url);
		recharge_webview.setVisibility(View.VISIBLE);

	}
	
	@Override
    protected void onActivityResult(int requestCode,int resultCode, Intent data) {
            // Reloads for request code 0 whatever the result code or data.
            if (requestCode == SHAI_REQUESTCODE) {
            		recharge_webview.reload();
            }

            if (requestCode == OpenFileWebChromeClient.REQUEST_FILE_PICKER && mOpenFileWebChromeClient != null) {
            		// The page waits for an answer even when nothing was picked
            		Uri result = (data == null || resultCode != RESULT_OK) ? null : data.getData();
            		// Each stored callback is answered once and then set to null, so a later
            		// result cannot answer it a second time.
            		if (mOpenFileWebChromeClient.mFilePathCallback != null) {
            			mOpenFileWebChromeClient.mFilePathCallback.onReceiveValue(result);
            			mOpenFileWebChromeClient.mFilePathCallback = null;
            		}
            		if (mOpenFileWebChromeClient.mFilePathCallbacks != null) {
            			// The array callback gets the single picked Uri wrapped in a one-element
            			// array, or null when the pick was cancelled or returned no data.
            			mOpenFileWebChromeClient.mFilePathCallbacks.onReceiveValue(result == null ? null : new Uri[]{result});
            			mOpenFileWebChromeClient.mFilePathCallbacks = null;
            		}
            }

    }

	
	private void setJockeyEvents() {
		jockey.on("setTitle", new SearchLeaderActivity$2(this));

        jockey.on("assign", new SearchLeaderActivity$3(this));

        jockey.on("reject", new SearchLeaderActivity$4(this));

        jockey.on("buy", new SearchLeaderActivity$5(this));

        jockey.on("recommend", new SearchLeaderActivity$6(this));

	}
	
	/**
	 * Inner, not static, so onProgressChanged can read the activity's relativeLayout1. Picks start
	 * on mContext, so their results reach that activity's onActivityResult, which is this activity
	 * when built in intNiaoMap.
	 */
	public class OpenFileWebChromeClient extends WebChromeClient {
		
		Activity mContext;
		public ValueCallback<Uri> mFilePathCallback;
		public ValueCallback<Uri[]> mFilePathCallbacks;
		
		public static final int REQUEST_FILE_PICKER = 1;
		
		public OpenFileWebChromeClient(Activity context) {
			this.mContext = context;
		}

		@Override
		public void onProgressChanged(WebView view, int newProgress) {
			super.onProgressChanged(view, newProgress);
			// Only a progress of exactly 100 hides relativeLayout1; nothing here shows it again
			// for later loads.
			if (newProgress == 100 && relativeLayout1 != null) {
				relativeLayout1.setVisibility(View.GONE);
			}
		}

		/**
		 * These three overloads are not overrides of WebChromeClient; each stores a single-Uri
		 * callback and starts the same image pick, ignoring acceptType and capture.
		 */
		public void openFileChooser(ValueCallback<Uri> uploadMsg) {
			this.mFilePathCallback = uploadMsg;

			Intent i = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
			mContext.startActivityForResult(i, REQUEST_FILE_PICKER);
		}

		public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
			this.mFilePathCallback = uploadMsg;

			Intent i = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
			mContext.startActivityForResult(i, REQUEST_FILE_PICKER);
		}

		public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
			this.mFilePathCallback = uploadMsg;

			Intent i = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
			mContext.startActivityForResult(i, REQUEST_FILE_PICKER);
		}

		/**
		 * Returning true tells the WebView the stored callback will be answered; fileChooserParams
		 * is ignored and an image pick always starts.
		 */
		@Override
		public boolean onShowFileChooser(
			WebView webView, ValueCallback<Uri[]> filePathCallback,
			FileChooserParams fileChooserParams) {
			this.mFilePathCallbacks = filePathCallback;

			Intent i = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
			mContext.startActivityForResult(i, REQUEST_FILE_PICKER);
			return true;
		}
	}

}
