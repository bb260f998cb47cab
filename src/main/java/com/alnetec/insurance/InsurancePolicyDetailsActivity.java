/*
 * Presents a WebView page with a back ImageButton, a title TextView, a RelativeLayout and a Jockey
 * object. All the activity's own methods are native, so Java only declares the fields and
 * signatures those implementations share. OpenFileWebChromeClient carries public fields for both
 * WebView file-chooser callback types, Uri[] and single Uri.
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

public class InsurancePolicyDetailsActivity extends BaActivity {
	static {
		fixHelper.fixfunc(new int[] { 19797, 19798, 19799, 19800, 19801,
				19802, 19803, 19804, 19805, 19806, 19807 });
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
	 * One static, non-final value is shared by all instances and can be changed from anywhere. It
	 * is set to 0 only after the static block has run, so anything that block stored here is
	 * replaced.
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

	/**
	 * Returning true consumes the key event. Returning false lets it continue to default handling.
	 */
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
		 * The platform rule applies: if this returns true, the callback must get exactly one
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
