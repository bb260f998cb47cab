/*
 * WebView screen on BaActivity that pairs a Jockey instance with a custom WebChromeClient, its
 * behaviour held in native methods registered with fixHelper at class load. Unlike the two
 * insurance screens, it has no loginErr or call, so its companions $1 and $2 get only the WebView
 * and Jockey through access$1 and access$0. OpenFileWebChromeClient keeps pending upload callbacks
 * until a result can be returned to the page.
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

/**
 * 
 * @Description: Web页面
 */
public class PaymentConfirmationActivity extends BaActivity{

	/**
	 * Public and writable from anywhere; set to 0 by initStaticFields.
	 */
	public static int SHAI_REQUESTCODE;
	private Jockey jockey;
	public OpenFileWebChromeClient mOpenFileWebChromeClient;
	private String name;
	private ImageButton recharge_ib_back;
	private WebView recharge_webview;
	private RelativeLayout relativeLayout1;
	private TextView tv_title_name;
	private String url;

	static {
		// hands the native members to fixHelper by index
		fixHelper.fixfunc(new int[]{1593, 1594, 1595, 1596, 1597, 1598, 1599, 1600, 1601, 1602, 1603});
		// Follows fixfunc, so the field is 0 before any instance exists.
		initStaticFields();
	}

	static void initStaticFields() {
		SHAI_REQUESTCODE = 0;
	}

	/**
	 * Package-level static accessors give classes such as the listener and handler, which cannot
	 * touch private fields, the WebView and the Jockey.
	 */
	static WebView access$1(PaymentConfirmationActivity activity) {
		return activity.recharge_webview;
	}

	static Jockey access$0(PaymentConfirmationActivity activity) {
		return activity.jockey;
	}

	public PaymentConfirmationActivity() {
	}

	private native void intLoadMap();

	private native void intNiaoMap();

	private native void loadUrl(String url);

	private native void setJockeyEvents();

	@Override
	public native void addListener();

	@Override
	public native void initComponent();

	@Override
	public native void initData();

	@Override
	public native int initResource();

	/**
	 * As in any Activity, this receives results from activities started for a result,
	 * distinguished by requestCode.
	 */
	@Override
	protected native void onActivityResult(int requestCode, int resultCode, Intent intent);

	/**
	 * Returning true consumes the key event; false lets default handling, such as Back finishing
	 * the screen, proceed.
	 */
	@Override
	public native boolean onKeyDown(int keyCode, KeyEvent event);

	/**
	 * Non-static inner class, bound to an outer activity as well as mContext. mFilePathCallbacks
	 * is the Uri array callback from onShowFileChooser, and mFilePathCallback is the single-Uri
	 * callback from the openFileChooser overloads.
	 */
	public class OpenFileWebChromeClient extends WebChromeClient {
		/**
		 * Request code of 1 for starting a file picker and matching its result.
		 */
		public static final int REQUEST_FILE_PICKER = 1;
		Activity mContext;
		public ValueCallback<Uri> mFilePathCallback;
		public ValueCallback<Uri[]> mFilePathCallbacks;

		static {
			fixHelper.fixfunc(new int[]{20803, 20804, 20805, 20806, 20807, 20808});
		}

		public OpenFileWebChromeClient(Activity context) {
			super();
			this.mContext = context;
		}

		@Override
		public native void onProgressChanged(WebView view, int newProgress);

		/**
		 * A true return obliges the app to call filePathCallback later, with null when cancelled,
		 * or the page cannot open a chooser again.
		 */
		@Override
		public native boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
				WebChromeClient.FileChooserParams fileChooserParams);

		public native void openFileChooser(ValueCallback<Uri> uploadMsg);

		public native void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType);

		public native void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture);
	}
}
