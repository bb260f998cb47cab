/*
 * Drives a WebView screen with a back ImageButton, a title TextView, a RelativeLayout and a Jockey
 * object. The activity's own methods, including setup, URL loading, loginErr, result handling and
 * key handling, are all native, so Java declares only the state and signatures they share. The
 * inner OpenFileWebChromeClient offers public fields for both file-chooser callback shapes the
 * WebView can pass.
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

public class InsuranceDetailsWebActivity extends BaActivity {
	static {
		fixHelper.fixfunc(new int[] { 11074, 11075, 11076, 11077, 11078,
				11079, 11080, 11081, 11082, 11083, 11084, 11085 });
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
	 * Static and non-final, so all instances share one value that any code can change. It is
	 * assigned after the static block runs, so a value set during that block would be overwritten
	 * with 0.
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

	private native void loginErr();

	@Override
	protected native void onActivityResult(int requestCode, int resultCode,
			Intent data);

	public OpenFileWebChromeClient mOpenFileWebChromeClient;

	@Override
	public native boolean onKeyDown(int keyCode, KeyEvent event);

	public class OpenFileWebChromeClient extends WebChromeClient {
		public static final int REQUEST_FILE_PICKER = 1;
		/**
		 * Holds the Uri[] form of the callback, as given to onShowFileChooser. mFilePathCallback
		 * below holds the single-Uri form used by the openFileChooser overloads.
		 */
		public ValueCallback<Uri[]> mFilePathCallbacks;
		public ValueCallback<Uri> mFilePathCallback;
		Activity mContext;

		public OpenFileWebChromeClient(Activity context) {
			mContext = context;
		}

		@Override
		public native void onProgressChanged(WebView view, int newProgress);

		/**
		 * Platform rule: when this returns true, the given callback must later receive exactly one
		 * onReceiveValue call, with null to cancel.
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
