/*
 * Runs a screen around a WebView, a back ImageButton, a title TextView and a Jockey object. Every
 * method of the activity itself is declared native, so the Java class only fixes the fields and
 * signatures that this native code works with. The inner OpenFileWebChromeClient has public slots
 * for both WebView file-chooser callback types: Uri[] as given to onShowFileChooser, and single
 * Uri as given to the openFileChooser overloads.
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
import android.widget.TextView;

import com.ali.fixHelper;
import com.zenrilix.Jockey;
import com.alnetec.authentication.activity.BaActivity;

public class InsuranceClauseActivity extends BaActivity {
	static {
		fixHelper.fixfunc(new int[] { 14748, 14749, 14750, 14751, 14752, 14753,
				14754, 14755, 14756, 14757, 14758 });
	}

	private native void setJockeyEvents();

	private native void intLoadMap();

	private native void intNiaoMap();

	private Jockey jockey;
	private WebView recharge_webview;
	private ImageButton recharge_ib_back;
	private TextView tv_title_name;

	private String url;
	private String name;
	/**
	 * This field is static and not final, so one value is shared by every instance and any code
	 * may reassign it. Its initializer runs after the static block above, so anything stored here
	 * during that block is reset to 0.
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
		/**
		 * A static final field holding a constant value is one of the few static members a
		 * non-static inner class may declare.
		 */
		public static final int REQUEST_FILE_PICKER = 1;
		public ValueCallback<Uri[]> mFilePathCallbacks;
		public ValueCallback<Uri> mFilePathCallback;
		Activity mContext;

		public OpenFileWebChromeClient(Activity context) {
			mContext = context;
		}

		@Override
		public native void onProgressChanged(WebView view, int newProgress);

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
