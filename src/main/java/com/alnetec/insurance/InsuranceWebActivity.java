/*
 * WebView screen on BaActivity with the same fields, accessors and native methods as
 * InsuranceSearchActivity, registered with fixHelper when the class loads. Its companion classes
 * $1 to $7 hold it in this$0 and use the static access$ methods to reach the private WebView,
 * Jockey and loginErr. The inner OpenFileWebChromeClient keeps pending upload callbacks until a
 * picked file, or none, can be handed back to the page.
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

public class InsuranceWebActivity extends BaActivity{

	/**
	 * Mutable and public; initStaticFields resets it to 0 during class initialisation.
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
		fixHelper.fixfunc(new int[]{11742, 11743, 11744, 11745, 11746, 11747, 11748, 11749, 11750, 11751, 11752, 11753,
				11754});
		// Called after fixfunc, so the field holds 0 before the first instance is created.
		initStaticFields();
	}

	static void initStaticFields() {
		SHAI_REQUESTCODE = 0;
	}

	/**
	 * Static helpers let other classes in this package, which cannot reach private members, get
	 * the WebView and Jockey or run loginErr.
	 */
	static WebView access$1(InsuranceWebActivity activity) {
		return activity.recharge_webview;
	}

	static Jockey access$0(InsuranceWebActivity activity) {
		return activity.jockey;
	}

	static void access$2(InsuranceWebActivity activity) {
		activity.loginErr();
	}

	public InsuranceWebActivity() {
	}

	private native void intLoadMap();

	private native void intNiaoMap();

	private native void loadUrl(String url);

	private native void loginErr();

	private native void setJockeyEvents();

	@Override
	public native void addListener();

	/**
	 * The Context is a parameter rather than this activity, so callers can supply their own.
	 */
	public native void call(String tel, Context context);

	@Override
	public native void initComponent();

	@Override
	public native void initData();

	@Override
	public native int initResource();

	/**
	 * Following the Activity contract, receives the outcome of activities started for a result,
	 * identified by requestCode.
	 */
	@Override
	protected native void onActivityResult(int requestCode, int resultCode, Intent intent);

	/**
	 * A true result marks the key as handled; false leaves Android's default behaviour, such as
	 * Back closing the screen, in place.
	 */
	@Override
	public native boolean onKeyDown(int keyCode, KeyEvent event);

	/**
	 * Inner, non-static class, so it carries a reference to its outer activity besides mContext.
	 * mFilePathCallbacks holds the Uri array callback of onShowFileChooser, and mFilePathCallback
	 * holds the single-Uri callback from the openFileChooser overloads.
	 */
	public class OpenFileWebChromeClient extends WebChromeClient {
		/**
		 * Request code, fixed at 1, for launching a file picker and matching its result.
		 */
		public static final int REQUEST_FILE_PICKER = 1;
		Activity mContext;
		public ValueCallback<Uri> mFilePathCallback;
		public ValueCallback<Uri[]> mFilePathCallbacks;

		static {
			fixHelper.fixfunc(new int[]{22589, 22590, 22591, 22592, 22593, 22594});
		}

		public OpenFileWebChromeClient(Activity context) {
			super();
			this.mContext = context;
		}

		@Override
		public native void onProgressChanged(WebView view, int newProgress);

		/**
		 * Returning true commits the app to calling filePathCallback later, with null to cancel;
		 * otherwise the page cannot open another chooser.
		 */
		@Override
		public native boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
				WebChromeClient.FileChooserParams fileChooserParams);

		public native void openFileChooser(ValueCallback<Uri> uploadMsg);

		public native void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType);

		public native void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture);
	}
}
