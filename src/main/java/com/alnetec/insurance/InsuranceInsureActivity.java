/*
 * Hosts a WebView page alongside a back ImageButton, a title TextView, a RelativeLayout and a
 * Jockey object. Every activity method is declared native, so the Java side only fixes the fields
 * and signatures that the native implementations use. OpenFileWebChromeClient exposes public slots
 * for the Uri[] callback passed to onShowFileChooser and the single-Uri callback passed to the
 * openFileChooser overloads.
 */
package com.alnetec.insurance;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ali.fixHelper;
import com.zenrilix.Jockey;
import com.alnetec.authentication.activity.BaActivity;

public class InsuranceInsureActivity extends BaActivity {
	static {
		fixHelper.fixfunc(new int[] { 1116, 1117, 1118, 1119, 1120, 1121, 1122,
				1123, 1124, 1125, 1126 });
	}

	private native void setJockeyEvents();

	private native void intLoadMap();

	private native void intNiaoMap();

	private Jockey jockey;
	private WebView recharge_webview;
	private ImageButton recharge_ib_back;
	private TextView tv_title_name;
	private RelativeLayout relativeLayout1;

	private String url;
	private String name;
	/**
	 * This value is shared by every instance because it is static. It can be reassigned because it
	 * is not final. Its initializer runs after the static block, so that block cannot leave a
	 * value other than 0 here.
	 */
	public static int SHAI_REQUESTCODE = 0;

	@Override
	public native int initResource();

	@Override
	public native void initComponent();

	@Override
	public native void initData();

	private native void loadUrl(String url);

	@Override
	public native void addListener();

	@Override
	protected native void onActivityResult(int requestCode, int resultCode,
			Intent data);

	public OpenFileWebChromeClient mOpenFileWebChromeClient;

	@Override
	public native boolean onKeyDown(int keyCode, KeyEvent event);

	public class OpenFileWebChromeClient extends WebChromeClient {
		public static final int REQUEST_FILE_PICKER = 1;
		public ValueCallback<Uri[]> mFilePathCallbacks;
		public ValueCallback<Uri> mFilePathCallback;
		Activity mContext;

		public OpenFileWebChromeClient(Activity context) {
			mContext = context;
		}

		@Override
		public native void onProgressChanged(WebView view, int newProgress);

		/**
		 * When this returns true, the platform expects the callback to be called once through
		 * onReceiveValue, with null meaning cancel.
		 */
		@Override
		public native boolean onShowFileChooser(WebView webView,
				ValueCallback<Uri[]> filePathCallback,
				FileChooserParams fileChooserParams);

		public native void openFileChooser(ValueCallback<Uri> uploadMsg);

		public native void openFileChooser(ValueCallback<Uri> uploadMsg,
				String acceptType);

		@SuppressWarnings("unused")
		public native void openFileChooser(ValueCallback<Uri> uploadMsg,
				String acceptType, String capture);
	}
}
