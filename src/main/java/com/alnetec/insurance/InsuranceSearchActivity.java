/*
 * Screen built on BaActivity around a WebView, a Jockey instance and a custom WebChromeClient,
 * with its behaviour in native methods registered through fixHelper when the class loads. The
 * companion classes $1 to $8 keep the activity in this$0 and reach its private WebView, Jockey and
 * loginErr through the static access$ methods. OpenFileWebChromeClient stores pending file-upload
 * callbacks so that they can be answered after the chooser returns.
 */
package com.alnetec.insurance;

import android.app.Activity;
import android.content.Context;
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
public class InsuranceSearchActivity extends BaActivity{

	/**
	 * Public and not final, so any class can change it; initStaticFields sets it to 0.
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
		fixHelper.fixfunc(new int[]{1098, 1099, 1100, 1101, 1102, 1103, 1104, 1105, 1106, 1107, 1108, 1109, 1110});
		// Runs after fixfunc, so SHAI_REQUESTCODE is already 0 before any instance is created.
		initStaticFields();
	}

	static void initStaticFields() {
		SHAI_REQUESTCODE = 0;
	}

	/**
	 * These static accessors let same-package classes, which cannot touch private members, read
	 * the WebView and Jockey or trigger loginErr.
	 */
	static WebView access$1(InsuranceSearchActivity activity) {
		return activity.recharge_webview;
	}

	static Jockey access$0(InsuranceSearchActivity activity) {
		return activity.jockey;
	}

	static void access$2(InsuranceSearchActivity activity) {
		activity.loginErr();
	}

	public InsuranceSearchActivity() {
	}

	private native void intLoadMap();

	private native void intNiaoMap();

	private native void loadUrl(String url);

	private native void loginErr();

	private native void setJockeyEvents();

	@Override
	public native void addListener();

	/**
	 * Takes the number as a String along with a Context, so the caller chooses which context is
	 * used.
	 */
	public native void call(String tel, Context context);

	@Override
	public native void initComponent();

	@Override
	public native void initData();

	@Override
	public native int initResource();

	/**
	 * Per the Activity contract, receives the results of activities this screen started for a
	 * result, told apart by requestCode.
	 */
	@Override
	protected native void onActivityResult(int requestCode, int resultCode, Intent intent);

	/**
	 * Returning true tells Android the key event was consumed; returning false lets default
	 * handling, such as Back finishing the activity, run.
	 */
	@Override
	public native boolean onKeyDown(int keyCode, KeyEvent event);

	/**
	 * Non-static inner class, so each instance is tied to an outer activity as well as to the
	 * Activity passed in as mContext. mFilePathCallbacks serves onShowFileChooser, whose callback
	 * takes a Uri array, and mFilePathCallback serves the openFileChooser overloads, whose
	 * callback takes one Uri.
	 */
	public class OpenFileWebChromeClient extends WebChromeClient {
		/**
		 * Fixed request code of 1 for starting a file picker and recognising its result.
		 */
		public static final int REQUEST_FILE_PICKER = 1;
		Activity mContext;
		public ValueCallback<Uri> mFilePathCallback;
		public ValueCallback<Uri[]> mFilePathCallbacks;

		static {
			fixHelper.fixfunc(new int[]{15446, 15447, 15448, 15449, 15450, 15451});
		}

		public OpenFileWebChromeClient(Activity context) {
			super();
			this.mContext = context;
		}

		@Override
		public native void onProgressChanged(WebView view, int newProgress);

		/**
		 * Under the WebChromeClient contract, returning true means the app keeps filePathCallback
		 * and must call it later, with null to cancel, or the page cannot open a chooser again.
		 */
		@Override
		public native boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
				WebChromeClient.FileChooserParams fileChooserParams);

		public native void openFileChooser(ValueCallback<Uri> uploadMsg);

		public native void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType);

		public native void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture);
	}
}
