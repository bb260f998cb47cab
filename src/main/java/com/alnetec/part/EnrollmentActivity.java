/*
 * Shows the activity-enrollment web page in a WebView. The URL carries the encoded login query
 * plus the activity id and amount from the launching intent. After initComponent finds the views,
 * initData builds the URL and intNiaoMap configures the WebView, registers a Jockey handler and
 * loads the page. The inner chrome client starts a system file chooser and keeps the page's
 * callback until onActivityResult turns the chosen content into a file URI or null. The back key
 * first restores a hidden header, then steps back through web history, then closes.
 */
package com.alnetec.part;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.easemob.chatuidemo.DemoApplication;
import com.zenrilix.Jockey;
import com.zenrilix.JockeyHandler;
import com.zenrilix.JockeyImpl;
import com.renrizo.activity.R;
import com.alnetec.authentication.activity.BaActivity;
import com.alnetec.webview.MediaUtility;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 报名活动
 */
public class EnrollmentActivity extends BaActivity {
	public static int SHAI_REQUESTCODE = 0;

	private RelativeLayout relativeLayout1;// 顶部布局
	private TextView tv_title_name;// title
	private WebView recharge_webview;
	private ImageButton recharge_ib_back;

	private Jockey jockey;

	private String part_id;

	private String amount;

	private String url;

	private String name;

	/**
	 * Shared with onActivityResult, which delivers to its stored callbacks and then clears them.
	 */
	public OpenFileWebChromeClient mOpenFileWebChromeClient = new OpenFileWebChromeClient(
			this);

	/**
	 * Read once when the activity object is created; the login name and token are URL-encoded.
	 */
	private String get = "?" + "login="
			+ Uri.encode(DemoApplication.getInstance().getUserName()) + "&"
			+ "access_token=" + Uri.encode(DemoApplication.getInstance().getToken());

	@Override
	public int initResource() {
		return R.layout.layout_recharge;
	}

	@Override
	public void initComponent() {
		relativeLayout1 = (RelativeLayout) findViewById(R.id.relativeLayout1);
		tv_title_name = (TextView) findViewById(R.id.tv_title_name);

		recharge_webview = (WebView) findViewById(R.id.recharge_webview);

		recharge_ib_back = (ImageButton) findViewById(R.id.recharge_ib_back);

	}

	@Override
	public void initData() {
		part_id = getIntent().getStringExtra("part_id");
		amount = getIntent().getStringExtra("amount");

		// part_id 42 and amount 10 give path +
		// "?login=...&access_token=...&activity_id=42&amount=10"; these two are appended as they
		// are, and a missing extra appears as the text "null".
		url = PartPATH.enrollment + get + "&activity_id=" + part_id
				+ "&amount=" + amount;
		// Only the path is logged, not the query carrying the token.
		Log.d("url", "url:" + PartPATH.enrollment);
		name = "活动报名";
		tv_title_name.setText(name);

		// Needs tv_title_name from initComponent, which must therefore run first, and loads the
		// url assigned just above.
		intNiaoMap();
	}

	@Override
	public void addListener() {
		// Steps back in web history or closes; it does not send "back" to the page or change the
		// header.
		recharge_ib_back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				if (recharge_webview.canGoBack()) {
					recharge_webview.goBack();
				} else {
					finish();
				}

			}
		});

	}

	private void intNiaoMap() {
		recharge_webview = (WebView) findViewById(R.id.recharge_webview);

		// The bridge is bound to this WebView before handlers are added and before the page loads.
		jockey = JockeyImpl.getDefault();
		jockey.configure(recharge_webview);

		recharge_webview.getSettings().setBuiltInZoomControls(true);
		recharge_webview.getSettings().setAllowFileAccess(true);
		recharge_webview.getSettings().setJavaScriptEnabled(true);
		recharge_webview.getSettings().setGeolocationEnabled(true);
		// No cached copy is used; every load fetches from the network.
		recharge_webview.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
		recharge_webview.setWebChromeClient(mOpenFileWebChromeClient);

		setJockeyEvents();

		intLoadMap();
	}

	// 返回键：先恢复顶部布局，再回退网页，最后关闭页面
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// Other keys go straight to super; the back key reaches super only after finish() is
		// called.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (relativeLayout1.getVisibility() == View.GONE) {

				// When the header is hidden, one press tells the page "back" and shows the header,
				// consuming the key without leaving the page.
				jockey.send("back", recharge_webview);
				relativeLayout1.setVisibility(View.VISIBLE);

				return true;

			} else

			if (recharge_webview.canGoBack()) {
				recharge_webview.goBack();// 返回webView的上一页面

				return true;
			} else {
				finish();
			}

		}
		return super.onKeyDown(keyCode, event);

	}

	private void setJockeyEvents() {

		// Opens the details screen with the payload's "act_id" as the "part_id" extra; the payload
		// must contain that key.
		jockey.on("to_part_details", new JockeyHandler() {

			@Override
			protected void doPerform(final Map<Object, Object> payload) {
				Intent intent = new Intent(EnrollmentActivity.this,
						PartDetailsActivity.class);
				intent.putExtra("part_id", payload.get("act_id").toString());
				Log.d("part_id", payload.get("act_id").toString());
				startActivity(intent);

			}
		});

	}

	private void intLoadMap() {
		if (recharge_webview != null) {

			recharge_webview.setWebChromeClient(mOpenFileWebChromeClient);

			// url comes from initData.
			loadUrl(url);
		}
	}

	private void loadUrl(String url) {
		if (recharge_webview != null) {
			recharge_webview.loadUrl(url);
		}
	}

	public class OpenFileWebChromeClient extends WebChromeClient {
		public ValueCallback<Uri[]> mFilePathCallbacks;
		public ValueCallback<Uri> mFilePathCallback;
		Activity mContext;

		public OpenFileWebChromeClient(Activity mContext) {
			this.mContext = mContext;
		}

		public void openFileChooser(ValueCallback<Uri> valueCallback) {
			mFilePathCallback = valueCallback;
			Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
			intent.addCategory(Intent.CATEGORY_OPENABLE);
			intent.setType("*/*");
			mContext.startActivityForResult(
					Intent.createChooser(intent, "File Chooser"),
					REQUEST_FILE_PICKER);
		}

		public void openFileChooser(ValueCallback valueCallback,
				String acceptType) {
			mFilePathCallback = valueCallback;
			Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
			intent.addCategory(Intent.CATEGORY_OPENABLE);
			intent.setType("*/*");
			mContext.startActivityForResult(
					Intent.createChooser(intent, "File Chooser"),
					REQUEST_FILE_PICKER);
		}

		public void openFileChooser(ValueCallback<Uri> valueCallback,
				String acceptType, String capture) {
			mFilePathCallback = valueCallback;
			Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
			intent.addCategory(Intent.CATEGORY_OPENABLE);
			intent.setType("*/*");
			mContext.startActivityForResult(
					Intent.createChooser(intent, "File Chooser"),
					REQUEST_FILE_PICKER);
		}

		@Override
		public boolean onShowFileChooser(WebView webView,
				ValueCallback<Uri[]> filePathCallback,
				WebChromeClient.FileChooserParams fileChooserParams) {
			mFilePathCallbacks = filePathCallback;
			Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
			intent.addCategory(Intent.CATEGORY_OPENABLE);
			intent.setType("*/*");
			mContext.startActivityForResult(
					Intent.createChooser(intent, "File Chooser"),
					REQUEST_FILE_PICKER);
			// True means the result will arrive through filePathCallback, which onActivityResult
			// always calls, with null on cancel.
			return true;
		}

		/**
		 * Kept apart from request code 2, which onActivityResult reads as a location result.
		 */
		public static final int REQUEST_FILE_PICKER = 1;

		@Override
		public void onProgressChanged(WebView view, int newProgress) {
			// When loading reaches 100, the page receives "app" and then "nick" with the user's
			// photo and nickname.
			if (newProgress == 100) {

				jockey.send("app", recharge_webview);

				Map<String, String> map = new HashMap<String, String>();
				map.put("image", DemoApplication.getInstance().getPhoto());
				map.put("nick", DemoApplication.getInstance().getNickname());

				jockey.send("nick", recharge_webview, map);

			}

		}

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		switch (requestCode) {
		case OpenFileWebChromeClient.REQUEST_FILE_PICKER:
			if (mOpenFileWebChromeClient.mFilePathCallback != null) {
				Uri result = intent == null || resultCode != Activity.RESULT_OK ? null
						: intent.getData();
				if (result != null) {
					String path = MediaUtility.getPath(getApplicationContext(),
							result);
					Uri uri = path == null ? null : Uri.fromFile(new File(path));
					mOpenFileWebChromeClient.mFilePathCallback
							.onReceiveValue(uri);
				} else {
					mOpenFileWebChromeClient.mFilePathCallback.onReceiveValue(null);
				}
			}
			// The array form wraps one resolved file in a one-element array, and any other case
			// sends null.
			if (mOpenFileWebChromeClient.mFilePathCallbacks != null) {
				Uri result = intent == null || resultCode != Activity.RESULT_OK ? null
						: intent.getData();
				if (result != null) {
					String path = MediaUtility.getPath(getApplicationContext(),
							result);
					Uri uri = path == null ? null : Uri.fromFile(new File(path));
					mOpenFileWebChromeClient.mFilePathCallbacks
							.onReceiveValue(uri == null ? null : new Uri[] { uri });
				} else {
					mOpenFileWebChromeClient.mFilePathCallbacks.onReceiveValue(null);
				}
			}
			// Cleared after use so that a later result finds no old callback.
			mOpenFileWebChromeClient.mFilePathCallback = null;
			mOpenFileWebChromeClient.mFilePathCallbacks = null;
			break;
		case 2:

			// The "data" extra is parsed as JSON with lat, lon and address and sent to the page as
			// "mudidi". If a key is missing, JSONException is printed and nothing is sent.
			if (resultCode == RESULT_OK) {
				if (intent != null) {
					String result = intent.getStringExtra("data");

					Log.i("result", result);

					try {
						JSONObject json = new JSONObject(result);

						Map<String, Object> map = new HashMap<String, Object>();

						map.put("lat", json.getDouble("lat"));
						map.put("lon", json.getDouble("lon"));
						map.put("address", json.getString("address"));

						jockey.send("mudidi", recharge_webview, map);
						Log.d("", json.toString()) ;

					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
			}
			break;
		}

	}

}
