/*
 * Activity that shows a page in a WebView, uses Jockey handlers to pass events between page and
 * app, and lets the page pick files. initData reads the "latlong" extra and logs it, then calls
 * the native intLoadMap and then setJockeyEvents. loadUrl loads an address, enables JavaScript and
 * installs a PartMapActivity$2 client. File picks go through the inner OpenFileWebChromeClient:
 * each chooser entry point stores the WebView's callback and starts a chooser with
 * REQUEST_FILE_PICKER. onActivityResult then hands the picked Uri or Uris to whichever callback is
 * set. The back key steps back through WebView history before leaving the activity.
 */
package com.alnetec.part;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.view.KeyEvent;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ali.fixHelper;
import com.zenrilix.Jockey;
import com.alnetec.R;
import com.alnetec.authentication.activity.BaActivity;

public class PartMapActivity extends BaActivity {
    private WebView recharge_webview;
    private TextView tv_title_name;
    private RelativeLayout relativeLayout1;
    private String get;
    private String name;
    private ImageButton recharge_ib_back;
    /**
     * public static and not final, so any class can read or reassign it.
     */
    public static int SHAI_REQUESTCODE = 0;
    private String url;
    private Jockey jockey;

    static {
        // Runs once at class initialization, before any activity instance, passing a fixed int
        // array to fixHelper.fixfunc.
        fixHelper.fixfunc(new int[]{4614, 4615, 4616, 4617, 4618, 4619, 4620, 4621, 4622, 4623, 4624});
    }

    @Override
    public void initComponent() {

        tv_title_name = (TextView) findViewById(R.id.tv_title_name);

    }

    @Override
    public int initResource() {
        return R.layout.crosspage5;
    }

    @Override
    public void addListener() {
        recharge_ib_back.setOnClickListener(new PartMapActivity$1(this));

    }

    @Override
    public void initData() {

        // latlong is only logged here; intLoadMap takes no arguments, so the value is not passed
        // on.
        String latlong = getIntent().getStringExtra("latlong");
        Log.e("test","聚点页面收到的参数恰"+""+latlong);
        // intLoadMap runs before setJockeyEvents.
        intLoadMap();
        setJockeyEvents();


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only REQUEST_FILE_PICKER is handled; any other request code just gets the superclass
        // call above.
        switch (requestCode) {
            case OpenFileWebChromeClient.REQUEST_FILE_PICKER:
                Log.i("TEST", "requestCode = " + requestCode);
                Log.i("TEST", "" + (data == null ? null : data.getData()));
                Log.i("TEST", "mFilePathCallback = " + (null != mOpenFileWebChromeClient.mFilePathCallback));
                Log.i("TEST", "mFilePathCallbacks = " + (null != mOpenFileWebChromeClient.mFilePathCallbacks));
                // The array callback, set by onShowFileChooser, takes priority. parseResult turns
                // resultCode and data into a Uri array, or null when nothing was picked.
                if (null != mOpenFileWebChromeClient.mFilePathCallbacks) {
                    // android 5.0
                    mOpenFileWebChromeClient.mFilePathCallbacks.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, data));
                } else {
                    // Single-Uri path for the openFileChooser overloads: a null data Intent hands
                    // null to the callback.
                    Uri result = (data == null) ? null : data.getData();
                    mOpenFileWebChromeClient.mFilePathCallback.onReceiveValue(result);
                }

                break;
        }

    }

    @Override
    public boolean onKeyDown(int i, KeyEvent keyEvent) {
        // With history, goBack and return true to consume the key; otherwise the superclass
        // handles Back.
        if ((i == KeyEvent.KEYCODE_BACK) && this.recharge_webview.canGoBack()) {
            this.recharge_webview.goBack();
            return true;
        }
        return super.onKeyDown(i, keyEvent);
    }

    private void loadUrl(String url) {
        // The calls run in this order: load, take focus, enable JavaScript, install a new
        // PartMapActivity$2. Each call replaces any client set by an earlier loadUrl.
        recharge_webview.loadUrl(url);
        this.recharge_webview.requestFocusFromTouch();
        recharge_webview.getSettings().setJavaScriptEnabled(true);    //打开JavaScrip
        recharge_webview.setWebViewClient(new PartMapActivity$2(this));
    }

    private native void intLoadMap();

    private native void intNiaoMap();

    private native void setJockeyEvents();


    /**
     * onActivityResult reads the callbacks stored here, so it must be the same client instance
     * that launched the chooser.
     */
    public OpenFileWebChromeClient mOpenFileWebChromeClient;

    /**
     * WebChromeClient that answers the WebView's file-input requests. Each entry point stores the
     * callback it was given in a public field and starts a chooser on mContext with
     * REQUEST_FILE_PICKER; PartMapActivity.onActivityResult later completes that callback.
     */
    public class OpenFileWebChromeClient extends WebChromeClient {
        Activity mContext;

        /**
         * Set by the openFileChooser overloads; mFilePathCallbacks is set by onShowFileChooser,
         * and onActivityResult uses it whenever it is non-null.
         */
        public ValueCallback<Uri> mFilePathCallback;
        public ValueCallback<Uri[]> mFilePathCallbacks;

        /**
         * Used as a case label in onActivityResult's switch, which requires a compile-time
         * constant, hence static final.
         */
        public static final int REQUEST_FILE_PICKER = 1;

        public OpenFileWebChromeClient(Activity context) {
            mContext = context;
        }

        /**
         * Empty override, so page-load progress updates are ignored.
         */
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
        }

        // For Android 5.0 and later
        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallbacks,
                                         FileChooserParams fileChooserParams) {
            Log.i("TEST", "Support file chooser");
            // Stored before launching, so onActivityResult can deliver the picked files later.
            mFilePathCallbacks = filePathCallbacks;

            //You can call fileChooserParams.isCaptureEnabled() to get "capture" attribute(HTML Live Media Capture recommendation).
            Intent chooserIntent;
            // Capture-enabled requests use the framework's intent limited to images; all others
            // use a plain GET_CONTENT for any type. The SDK check guards isCaptureEnabled, which
            // exists only from Lollipop.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && fileChooserParams.isCaptureEnabled()) {/*
                You can use MediaStore.Images.ACTION_IMAGE_CAPTURE / MediaStore.ACTION_VIDEO_CAPTURE / MediaStore.Audio.Media.RECORD_SOUND_ACTION
                to construct a proper Intent
                */
                chooserIntent = fileChooserParams.createIntent();
                chooserIntent.addCategory(Intent.CATEGORY_OPENABLE);
                chooserIntent.setType("image/*");
            } else {
                chooserIntent = new Intent(Intent.ACTION_GET_CONTENT);
                chooserIntent.addCategory(Intent.CATEGORY_OPENABLE);
                chooserIntent.setType("*/*");
            }
            //Start a dialog to choose file or capture something
            try {
                // If no activity can take the chooser, the callback gets null at once. Returning
                // true tells the WebView this client owns the request.
                mContext.startActivityForResult(
                        Intent.createChooser(chooserIntent, mContext.getString(R.string.notification_kicked_title)),
                        REQUEST_FILE_PICKER);
            } catch (ActivityNotFoundException anfe) {
                mFilePathCallbacks.onReceiveValue(null);
            }
            return true;
        }

        // For Android 4.1.x
        public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
            // Not an override: older WebViews find these openFileChooser methods by signature, so
            // they carry no @Override.
            Log.i("TEST", "Support file chooser");
            mFilePathCallback = valueCallback;

            Intent i = new Intent(Intent.ACTION_GET_CONTENT);
            i.addCategory(Intent.CATEGORY_OPENABLE);
            // filter.
            i.setType("image/*");

            // create chooser.
            //Start a dialog to choose file or capture something

            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
                // Launched only when SDK_INT is at most KITKAT; on newer versions this overload
                // stores the callback and returns without opening a chooser.
                mContext.startActivityForResult(
                        Intent.createChooser(i, mContext.getString(R.string.notification_kicked_title)),
                        REQUEST_FILE_PICKER);
            }
        }

        // For Android 3.0 to 4.0
        public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType) {
            Log.i("TEST", "Support file chooser");
            // Always opens an image-only chooser; acceptType is not consulted.
            mFilePathCallback = valueCallback;

            Intent i = new Intent(Intent.ACTION_GET_CONTENT);
            i.addCategory(Intent.CATEGORY_OPENABLE);
            // filter.
            i.setType("image/*");

            // create chooser.
            mContext.startActivityForResult(
                    Intent.createChooser(i, mContext.getString(R.string.notification_kicked_title)),
                    REQUEST_FILE_PICKER);
        }

        /**
         * One-argument form: any file type. A missing handler activity completes the callback with
         * null, and the chooser title uses a different string resource than the other entry
         * points.
         */
        public void openFileChooser(ValueCallback<Uri> valueCallback) {
            Log.i("TEST", "Support file chooser");
            mFilePathCallback = valueCallback;
            Intent chooserIntent = new Intent(Intent.ACTION_GET_CONTENT);
            chooserIntent.addCategory(Intent.CATEGORY_OPENABLE);
            chooserIntent.setType("*/*");
            //Start a dialog to choose file or capture something
            try {
                mContext.startActivityForResult(
                        Intent.createChooser(chooserIntent, mContext.getString(R.string.notification_kicked_sys_absolute_list)),
                        REQUEST_FILE_PICKER);
            } catch (ActivityNotFoundException anfe) {
                mFilePathCallback.onReceiveValue(null);
            }
        }
    }

}
