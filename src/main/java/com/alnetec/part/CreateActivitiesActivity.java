/*
 * Shows the create-activity web page in a WebView and links it to native screens through Jockey
 * events. initData builds the page URL from a path constant plus a login and token query.
 * intNiaoMap then configures the WebView, registers the Jockey handlers and loads the page. The
 * inner chrome client starts a system file chooser and keeps the page's callback until
 * onActivityResult turns the chosen content into a file URI. onActivityResult also sends a
 * location picked in ShaiMapActivity back to the page as a "mudidi" event, while the page itself
 * hides and shows the native header.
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
import com.easemob.chatuidemo.activity.ShaiMapActivity;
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
 * 创建活动
 */
public class CreateActivitiesActivity extends BaActivity {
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
	 * One chrome client instance shared with onActivityResult, which reads its stored callbacks
	 * and then clears them.
	 */
	public OpenFileWebChromeClient mOpenFileWebChromeClient = new OpenFileWebChromeClient(
			this);

	/**
	 * Built once, when the activity object is constructed, from the user name and token held at
	 * that moment; a name "amy" and token "t1" give "?login=amy&access_token=t1".
	 */
	private String get = "?" + "login="
			+ DemoApplication.getInstance().getUserName() + "&"
			+ "access_token=" + DemoApplication.getInstance().getToken();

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

		// The page URL is the path followed by the query, e.g. path +
		// "?login=amy&access_token=t1"; the log line prints only the path, not the token-bearing
		// query.
		url = PartPATH.create_activities+get;
		Log.d("url", "url:"+PartPATH.create_activities);
		name = "创建活动";
		tv_title_name.setText(name);

		// Uses the views found in initComponent (tv_title_name above would otherwise be null), so
		// initComponent must run first; url must also be set before this call because intLoadMap
		// loads it.
		intNiaoMap();
	}

	@Override
	public void addListener() {
		// This button only steps back through web history or closes the screen; unlike the
		// hardware back key it neither sends "back" to the page nor restores a hidden header.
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

		// Jockey is configured on this WebView before any handler is registered and before the
		// page is loaded.
		jockey = JockeyImpl.getDefault();
		jockey.configure(recharge_webview);

		recharge_webview.getSettings().setBuiltInZoomControls(true);
		recharge_webview.getSettings().setAllowFileAccess(true);
		recharge_webview.getSettings().setJavaScriptEnabled(true);
		recharge_webview.getSettings().setGeolocationEnabled(true);
		// LOAD_NO_CACHE makes each load ignore the WebView cache and fetch from the network.
		recharge_webview.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
		recharge_webview.setWebChromeClient(mOpenFileWebChromeClient);

		setJockeyEvents();

		intLoadMap();
	}

	// 返回键：先恢复顶部布局，再回退网页，最后关闭页面
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// Keys other than back go straight to super; after finish() the back key also falls
		// through to super.onKeyDown.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (relativeLayout1.getVisibility() == View.GONE) {

				// The page is told about the press before the header is shown again, so one press
				// undoes a "leader-hide" without leaving the current web page.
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
		// The payload must contain "act_id"; its value is passed on as the "part_id" extra of the
		// details screen.
		jockey.on("to_part_details", new JockeyHandler() {

			@Override
			protected void doPerform(final Map<Object, Object> payload) {
				Intent intent = new Intent(CreateActivitiesActivity.this,
						PartDetailsActivity.class);
				intent.putExtra("part_id", payload.get("act_id").toString());
				Log.d("part_id", payload.get("act_id").toString());
				startActivity(intent);

			}
		});

		// header显示
		jockey.on("leader-show", new JockeyHandler() {
			@Override
			protected void doPerform(final Map<Object, Object> payload) {
				relativeLayout1.setVisibility(android.view.View.VISIBLE);

			}
		});
		// header隐藏
		jockey.on("leader-hide", new JockeyHandler() {
			@Override
			protected void doPerform(final Map<Object, Object> payload) {
				// GONE is the state onKeyDown checks before it sends "back" to the page.
				relativeLayout1.setVisibility(android.view.View.GONE);

			}
		});

		// 目的地
		jockey.on("mudidi", new JockeyHandler() {
			@Override
			protected void doPerform(final Map<Object, Object> payload) {

				Intent intent = new Intent(CreateActivitiesActivity.this,
						ShaiMapActivity.class);
				// Request code 2 is the one onActivityResult reads as the map-picker result; the
				// location goes back to the page under the same "mudidi" name.
				startActivityForResult(intent, 2);

			}
		});

	}

	private void intLoadMap() {
		if (recharge_webview != null) {

			recharge_webview.setWebChromeClient(mOpenFileWebChromeClient);

			// Loads the url field set in initData.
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
			// Returning true tells the WebView that this client will answer through
			// filePathCallback; onActivityResult does so, with null on cancel.
			return true;
		}

		/**
		 * Value 1 keeps file-picker results apart from the map request code 2 used by this
		 * activity.
		 */
		public static final int REQUEST_FILE_PICKER = 1;

		@Override
		public void onProgressChanged(WebView view, int newProgress) {
			// At 100 percent the page first gets an "app" event, then a "nick" event carrying the
			// user's photo and nickname.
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
			// Same conversion for the array callback: one resolved file becomes a one-element
			// array, and anything else sends null.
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
			// Both callbacks are cleared after delivery so that the next chooser starts with no
			// stale callback.
			mOpenFileWebChromeClient.mFilePathCallback = null;
			mOpenFileWebChromeClient.mFilePathCallbacks = null;
			break;
		case 2:

			// The "data" extra is a JSON string; {"lat":31.2,"lon":121.5,"address":"X"} becomes a
			// map with lat 31.2, lon 121.5 and address X, sent as "mudidi". A missing key throws
			// JSONException, which is only printed, so nothing is sent.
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
