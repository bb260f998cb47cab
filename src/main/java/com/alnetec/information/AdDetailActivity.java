/*
 * Shows a web page in a WebView, taking its URL from the intent's link extra, and links it to
 * native code through Jockey. The page's share event reaches ShareHandler, and a result of 1 for
 * request code SHAI_REQUESTCODE sends refresh back to the page. The inner chrome client answers
 * the page's file inputs by opening an image chooser, and onActivityResult hands the chosen URI to
 * whichever callback that client stored. initComponent must run before initData, because initData
 * configures Jockey on, and loads into, the WebView that initComponent finds. The back key and the
 * back button walk the page history before the activity closes.
 */
package com.alnetec.information;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.KeyEvent;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenrilix.Jockey;
import com.zenrilix.JockeyImpl;
import com.renrizo.activity.R;
import com.alnetec.authentication.activity.BaActivity;

import java.util.HashMap;

public class AdDetailActivity extends BaActivity{

    /**
     * Package-private so ShareHandler can pass the current page URL to showShare.
     */
    String link;
    private TextView tv_title_name;
    private ImageButton recharge_ib_back;
    private String name;
    /**
     * Request code whose result 1 triggers a page refresh; its value 0 differs from
     * REQUEST_FILE_PICKER (1), so the two branches in onActivityResult never overlap.
     */
    public static int SHAI_REQUESTCODE = 0;

    WebView recharge_webview;
    private RelativeLayout  relativeLayout1;
    private Jockey jockey;

    public OpenFileWebChromeClient mOpenFileWebChromeClient;


    public class OpenFileWebChromeClient extends WebChromeClient {
        public static final int REQUEST_FILE_PICKER = 1;
        /**
         * Set by the openFileChooser overloads that older WebViews call, while mFilePathCallbacks
         * is set by onShowFileChooser; onActivityResult picks one by SDK level and clears it after
         * use.
         */
        public ValueCallback<Uri> mFilePathCallback;
        public ValueCallback<Uri[]> mFilePathCallbacks;

        Activity mContext;

        public OpenFileWebChromeClient(Activity context) {
            mContext = context;
        }

        public void openFileChooser(ValueCallback<Uri> uploadMsg) {
            this.openFileChooser(uploadMsg, "*/*");
        }

        public void openFileChooser(ValueCallback uploadMsg, String acceptType) {
            this.openFileChooser(uploadMsg, acceptType, null);
        }

        public void openFileChooser(ValueCallback<Uri> filePathCallback, String acceptType, String capture) {
            mFilePathCallback = filePathCallback;

            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType("image/*");

            Intent chooser = new Intent(Intent.ACTION_CHOOSER);
            chooser.putExtra(Intent.EXTRA_INTENT, intent);
            chooser.putExtra(Intent.EXTRA_TITLE, "选择相册");

            mContext.startActivityForResult(chooser, REQUEST_FILE_PICKER);
        }

        /**
         * Returning true tells the WebView that this client will call filePathCallback itself,
         * which onActivityResult does.
         */
        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            mFilePathCallbacks = filePathCallback;

            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType("image/*");

            Intent chooser = new Intent(Intent.ACTION_CHOOSER);
            chooser.putExtra(Intent.EXTRA_INTENT, intent);
            chooser.putExtra(Intent.EXTRA_TITLE, "选择照片");

            mContext.startActivityForResult(chooser, REQUEST_FILE_PICKER);
            return true;

        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
        }
    }

    private native void intLoadMap();

    private native void intNiaoMap();

    /**
     * Registers handlers for events sent by the page's JavaScript.
     */
    private void setJockeyEvents() {
        jockey.on("share", new ShareHandler(this));

    }

    @Override
    public void addListener() {
        recharge_ib_back.setOnClickListener(new BackClickListener(this));
    }

    /**
     * Package-private so ShareHandler can call it.
     */
    final native void showShare(String title, String url, String pic);

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (requestCode == SHAI_REQUESTCODE) {
            // 1 equals Activity.RESULT_FIRST_USER, not RESULT_OK (-1); an empty map is sent as the
            // refresh payload.
            if (resultCode == 1) {
                HashMap map = new HashMap();
                jockey.send("refresh", recharge_webview, map);
            }
        } else if (requestCode == OpenFileWebChromeClient.REQUEST_FILE_PICKER) {
            Uri[] result = null;
            Uri singleResult = null;
            // A cancelled or empty pick still completes the stored callback with null, since the
            // WebView waits on that callback; this path returns before super.onActivityResult.
            if (intent == null || resultCode != RESULT_OK) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    mOpenFileWebChromeClient.mFilePathCallbacks.onReceiveValue(null);
                    mOpenFileWebChromeClient.mFilePathCallbacks = null;
                } else {
                    mOpenFileWebChromeClient.mFilePathCallback.onReceiveValue(null);
                    mOpenFileWebChromeClient.mFilePathCallback = null;
                }
                return;
            }

            String dataString = intent.getDataString();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                if (dataString != null) {
                    result = new Uri[]{Uri.parse(dataString)};
                } else {
                    // A missing data string yields a one-element array holding Uri.EMPTY rather
                    // than null, so the page gets a result either way.
                    result = new Uri[]{Uri.EMPTY};
                }
            } else {
                if (dataString != null) {
                    singleResult = Uri.parse(dataString);
                } else {
                    singleResult = Uri.EMPTY;
                }
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                mOpenFileWebChromeClient.mFilePathCallbacks.onReceiveValue(result);
                // Clearing the field after delivery means each callback is answered once.
                mOpenFileWebChromeClient.mFilePathCallbacks = null;
            } else {
                mOpenFileWebChromeClient.mFilePathCallback.onReceiveValue(singleResult);
                mOpenFileWebChromeClient.mFilePathCallback = null;
            }
        }
        super.onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    public void initComponent() {
        recharge_ib_back = (ImageButton) findViewById(R.id.recharge_ib_back);
        tv_title_name = (TextView) findViewById(R.id.recharge_tv_title);
        relativeLayout1 = (RelativeLayout) findViewById(R.id.relativeLayout1);

        recharge_webview = (WebView) findViewById(R.id.recharge_webview);
        WebSettings webSettings = recharge_webview.getSettings();
        // JavaScript must be on for the page scripts and the Jockey bridge to run; LOAD_NO_CACHE
        // makes each load come from the network.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setPluginState(WebSettings.PluginState.ON);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        mOpenFileWebChromeClient = new OpenFileWebChromeClient(this);
        recharge_webview.setWebChromeClient(mOpenFileWebChromeClient);

    }

    @Override
    public void initData() {
        tv_title_name.setText("详细页");
        Intent intent = getIntent();
        name = intent.getStringExtra("name");
        jockey = JockeyImpl.getDefault();
        // Jockey is configured on the WebView and its handlers are registered before loadUrl, so
        // events the page sends while loading are handled.
        jockey.configure(recharge_webview);
        link = intent.getStringExtra("link");
        setJockeyEvents();
        loadUrl(link);
    }

    @Override
    public int initResource() {
        return R.layout.rechar;
    }

    private void loadUrl(String url) {
        recharge_webview.loadUrl(url);
        recharge_webview.requestFocus();
    }



    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back pops the WebView's history while there is any; only after that does the default
        // handling close the activity.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && recharge_webview.canGoBack()) {
            recharge_webview.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
