/*
 * Hosts a WebView for certification pages and binds it to a Jockey bridge, so the page and the app
 * exchange named events. initData reads the launch extras and may replace the start URL, first
 * with a saved certification number and then with a team page chosen from status and the stored
 * flag. It then configures the WebView and loads that URL. Every link stays in the WebView and
 * goes through loadUrl, and some links save progress to the certification or status preferences.
 * Event handlers open a fresh copy of this activity with new extras and finish the current one. A
 * chrome client sends the page's file uploads through a system chooser, and the chooser's result
 * comes back in onActivityResult.
 */
package com.alnetec.authentication.activity;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.TextView;

import com.easemob.chatuidemo.DemoApplication;
import com.zenrilix.Jockey;
import com.zenrilix.JockeyHandler;
import com.zenrilix.JockeyImpl;
import com.renrizo.activity.R;
import com.alnetec.util.Path;

import java.util.Map;

@SuppressLint("ParserError")
@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
public class CertificationWebActivity extends BaActivity implements View.OnClickListener{

    /**
     * Package-visible, like jockey, b, get, status and the boolean flags, so that the listener and
     * handler classes in this package can read and change them.
     */
    WebView recharge_webview;
    private String url;
    /**
     * Comes from the status extra and defaults to 1. In initData, 5 and 7 select team pages.
     * StatusSaveHandler writes a flag only when status is 2 and isupdata is set.
     */
    int status;

    /**
     * Certification number. It is read from the certification preferences or cut from a
     * certification_new link, and it is appended to the auth3, auth1num and auth2 URLs.
     */
    String get;

    Jockey jockey;
    private String name;


    /**
     * True while a saved certification number exists or after a certification_new link.
     * ConfirmClickListener reads it to choose what the top-right button does, and clears it.
     */
    boolean b;
    private int flag;


    private ImageButton recharge_ib_back;
    TextView track_list_search;

    private TextView tv_title_name;


    /**
     * Extras that all default to false. isnews picks the upload event name, isleader adds map
     * events around page loads, isgeren registers the certification_upload handler, and isupdata
     * is checked together with status by StatusSaveHandler.
     */
    boolean isnews;
    boolean isleader;
    boolean isupdata;
    boolean isgeren;


    public static int SHAI_REQUESTCODE = 0;

    private boolean isshow;
    private boolean isshare;

	@Override
	public int initResource() {
		return R.layout.activity_certification_web;
	}

	@Override
	public void initComponent() {

        tv_title_name = (TextView) findViewById(R.id.tv_title_name);
        track_list_search = (TextView) findViewById(R.id.track_list_search);
        recharge_webview = (WebView) findViewById(R.id.certification_webview);
        recharge_ib_back = (ImageButton) findViewById(R.id.certification_ib_back);

    }

    @SuppressLint("SetJavaScriptEnabled")
    @SuppressWarnings("unchecked")
	@Override
    public void initData() {
        Intent intent = getIntent();
        url = intent.getStringExtra("url");
        isshow = intent.getBooleanExtra("isshow", true);
        status = getIntent().getIntExtra("status", 1);
        name = intent.getStringExtra("name");
        isnews = intent.getBooleanExtra("isnews", false);
        isleader = intent.getBooleanExtra("isleader", false);
        isupdata = intent.getBooleanExtra("isupdata", false);
        isgeren = intent.getBooleanExtra("isgeren", false);
        tv_title_name.setText(name);
        if (!isshow) {
            track_list_search.setText("确定");
        }
        // When the certification preferences hold a non-empty authentication value, that value
        // replaces the url extra as auth3 plus "?num=" plus the number, and the title and button
        // text are reset.
        b = !DemoApplication.getInstance().getSharedPreferences("certification", MODE_PRIVATE).getString("authentication", "").equals("");
        if (b) {
            get = DemoApplication.getInstance().getSharedPreferences("certification", MODE_PRIVATE).getString("authentication", "");
            url = Path.auth3 + "?num=" + get;
            name = "我的认证";
            tv_title_name.setText(name);
            track_list_search.setText("提交认证");
        }

        // A view keeps only one click listener, so whichever of this call and the one in
        // addListener runs last wins. This class's onClick does nothing.
        track_list_search.setOnClickListener(this);

        // jockey is bound to this WebView before any event handler or page client is given to it.
        jockey = JockeyImpl.getDefault();
        jockey.configure(recharge_webview);
        setJockeyEvents();

        recharge_webview.getSettings().setJavaScriptEnabled(true);
        recharge_webview.getSettings().setBuiltInZoomControls(true);
        recharge_webview.getSettings().setDisplayZoomControls(false);
        recharge_webview.getSettings().setUseWideViewPort(true);
        recharge_webview.getSettings().setLoadWithOverviewMode(true);
        recharge_webview.getSettings().setEnableSmoothTransition(true);
        recharge_webview.getSettings().setDomStorageEnabled(true);
        // Appends the app's marker and version code to the default agent. For example, a version
        // code of 42 adds ";exampleapp;42;android".
        recharge_webview.getSettings().setUserAgentString(recharge_webview.getSettings().getUserAgentString() + ";exampleapp;" + String.valueOf(DemoApplication.getInstance().getVersionCode()) + ";android");
        // Every link is loaded in this WebView through loadUrl, and true is returned, so no link
        // opens in another app. The branches differ only in what they save.
        jockey.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url.contains("mm_bank_back")) {
                    loadUrl(url);
                    // The mm_bank_back link stores flag 3 in the status preferences. commit writes
                    // synchronously before the method returns.
                    SharedPreferences mySharedPreferences = CertificationWebActivity.this.getSharedPreferences("status",
                            Activity.MODE_PRIVATE);
                    SharedPreferences.Editor editor = mySharedPreferences.edit();
                    editor.putInt("flag", 3);
                    //提交当前数据
                    editor.commit();
                } else if (url.contains("certification_new")) {
                    b = true;
                    loadUrl(url);
                    SharedPreferences mySharedPreferences = CertificationWebActivity.this.getSharedPreferences("certification",
                            Activity.MODE_PRIVATE);
                    // Takes the text between the first num= and any later num= as the
                    // certification number; for example, "...certification_new?num=123" gives
                    // "123". The link must contain num=, or index 1 throws
                    // ArrayIndexOutOfBoundsException. The number is saved under authentication, so
                    // the next launch starts from auth3 with it.
                    get = url.split("num=")[1];
                    SharedPreferences.Editor editor = mySharedPreferences.edit();
                    //用putString的方法保存数据
                    editor.putString("authentication", get);
                    //提交当前数据
                    editor.commit();
                } else if (url.contains("show_new")) {
                    loadUrl(url);
                } else {
                    loadUrl(url);
                }
                return true;
            }

        });

        // Leader launches send load_map once during setup. Later loads that go through loadUrl
        // send niao_map instead.
        if (isleader) {
            intLoadMap();
        }
        // A stored flag of 7 upgrades status 5 to 7, so the next checks load auth plus the stored
        // tmid instead of auth1 plus it. The tmid defaults to empty. These team URLs override both
        // the url extra and the saved-number URL.
        if (DemoApplication.getInstance().getSharedPreferences("status", MODE_PRIVATE).getInt("flag", 0) == 7 && status == 5) {
            status = 7;
        }
        if (status == 5) {
            url = Path.auth1 + DemoApplication.getInstance().getSharedPreferences("status", MODE_PRIVATE).getString("tmid", "");
            name = "添加团队成员";
            tv_title_name.setText(name);
        }
        if (status == 7) {
            url = Path.auth + DemoApplication.getInstance().getSharedPreferences("status", MODE_PRIVATE).getString("tmid", "");
            name = "认证申请";
            tv_title_name.setText(name);
        }
        // Loads whichever URL was set last: the extra, then the saved-number URL, then a team URL.
        recharge_webview.loadUrl(url);

        mOpenFileWebChromeClient = new OpenFileWebChromeClient(this);
        recharge_webview.setWebChromeClient(mOpenFileWebChromeClient);
    }

    /**
     * Registered only when isgeren is set. The certification_upload event reopens this activity on
     * auth1num plus the number (empty when get is null), with isnews true, and then finishes this
     * instance.
     */
    private void setJockeyEvents() {
        if (isgeren) {
            jockey.on("certification_upload", new JockeyHandler() {
                @Override
                protected void doPerform(Map<Object, Object> payload) {
                    Intent intent = new Intent();
                    intent.setClass(CertificationWebActivity.this, CertificationWebActivity.class);
                    intent.putExtra("url", Path.auth1num + (get != null ? get : ""));
                    intent.putExtra("isnews", true);
                    intent.putExtra("name", "邀请合伙人");
                    startActivity(intent);
                    finish();
                }
            });
        }

    }


    private void intLoadMap() {
        jockey.send("load_map", recharge_webview);
    }

    private void intNiaoMap() {
        jockey.send("niao_map", recharge_webview);
    }

    /**
     * Every in-app navigation passes through here, so that leader pages get niao_map before each
     * load. It is package-visible for ConfirmClickListener.
     */
    final void loadUrl(String url) {

        if (isleader) {
            intNiaoMap();
        }
        recharge_webview.loadUrl(url);
    }


    private void showShare(String url) {
    }


    /**
     * Kept so that onActivityResult can hand the picked file to whichever callback this client
     * stored.
     */
    public OpenFileWebChromeClient mOpenFileWebChromeClient;

    /**
     * The openFileChooser overloads are not overrides; older WebView releases call them by name
     * and get a single-Uri callback. onShowFileChooser serves newer releases and stores a Uri[]
     * callback. Each path starts a chooser under REQUEST_FILE_PICKER.
     */
    @SuppressLint("NewApi")
    public class OpenFileWebChromeClient extends WebChromeClient {
        public static final int REQUEST_FILE_PICKER = 1;
        public ValueCallback<Uri> mFilePathCallback;
        public ValueCallback<Uri[]> mFilePathCallbacks;

        Activity mContext;

        public OpenFileWebChromeClient(Activity activity) {
            this.mContext = activity;
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            setProgress(newProgress * 1000);
            super.onProgressChanged(view, newProgress);
        }

        public void openFileChooser(ValueCallback<Uri> uploadMsg) {
            mFilePathCallback = uploadMsg;
            Intent i = new Intent(Intent.ACTION_GET_CONTENT);
            i.addCategory(Intent.CATEGORY_OPENABLE);
            i.setType("image/*");
            mContext.startActivityForResult(
                    Intent.createChooser(i, "imageChooser"),
                    REQUEST_FILE_PICKER);
        }

        public void openFileChooser(ValueCallback uploadMsg, String acceptType) {
            mFilePathCallback = uploadMsg;
            Intent i = new Intent(
                    Intent.ACTION_GET_CONTENT);
            i.addCategory(Intent.CATEGORY_OPENABLE);
            i.setType("image/*");
            mContext.startActivityForResult(
                    Intent.createChooser(i, "imageChooser"),
                    REQUEST_FILE_PICKER);

        }

        public void openFileChooser(ValueCallback<Uri> uploadMsg,
                                    String acceptType, String capture) {
            mFilePathCallback = uploadMsg;
            Intent i = new Intent(Intent.ACTION_GET_CONTENT);
            i.addCategory(Intent.CATEGORY_OPENABLE);
            i.setType("image/*");
            mContext.startActivityForResult(
                    Intent.createChooser(i, "imageChooser"),
                    REQUEST_FILE_PICKER);

        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallbacks, WebChromeClient.FileChooserParams fileChooserParams) {
            mFilePathCallbacks = filePathCallbacks;
            Intent i = new Intent(Intent.ACTION_GET_CONTENT);
            i.addCategory(Intent.CATEGORY_OPENABLE);
            // Any content type is accepted here, while the openFileChooser overloads limit the
            // picker to images.
            i.setType("*/*");
            mContext.startActivityForResult(Intent.createChooser(i, "FileChooser"), REQUEST_FILE_PICKER);
            // Returning true tells the WebView that this client will answer through the stored
            // callback.
            return true;
        }
    }

    /**
     * On Lollipop and later, the Uri[] callback gets a one-element array, or null when the pick
     * was cancelled or returned no data. Earlier releases get the single Uri or null. Calling back
     * with null on a cancel lets the page start another pick.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onActivityResult(final int requestCode,
                                    final int resultCode, final Intent intent) {
        if (requestCode == OpenFileWebChromeClient.REQUEST_FILE_PICKER) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                if (mOpenFileWebChromeClient.mFilePathCallbacks != null) {
                    Uri result = (intent == null || resultCode != RESULT_OK) ? null
                            : intent.getData();
                    mOpenFileWebChromeClient.mFilePathCallbacks.onReceiveValue(result == null ? null : new Uri[]{result});
                }
            } else {
                Uri result = (intent == null || resultCode != RESULT_OK) ? null
                        : intent.getData();
                mOpenFileWebChromeClient.mFilePathCallback
                        .onReceiveValue(result);

            }

        }
    }

    /**
     * Sets isupdata, so a later StatusSaveHandler with status 2 stores flag 3, and asks the page
     * to reload. RefreshDelayRunnable calls this on the UI thread.
     */
    final void refeshData() {
        isupdata = true;
        jockey.send("refesh_data", recharge_webview);
    }

    /**
     * Back first steps through the WebView history and leaves the activity only when no page is
     * left to return to.
     */
    @Override
    public void onBackPressed() {
        if (recharge_webview.canGoBack()) {
            recharge_webview.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void addListener() {
        recharge_ib_back.setOnClickListener(new FinishClickListener(this));
        track_list_search.setOnClickListener(new ConfirmClickListener(this));
    }

    @Override
    public void onClick(View view) {

    }

    /**
     * This handler is registered on every start, not once during setup. It reopens this activity
     * on auth1 plus the application's tmid, with isnews true, and finishes this instance.
     */
    @Override
    protected void onStart() {
        //register the handler
        jockey.on("certification_leader_upload", new JockeyHandler() {
            @Override
            protected void doPerform(Map<Object, Object> payload) {
                Intent intent = new Intent();
                intent.setClass(CertificationWebActivity.this, CertificationWebActivity.class);
                intent.putExtra("url", Path.auth1 + DemoApplication.getInstance().getTmid());
                intent.putExtra("isnews", true);
                intent.putExtra("name", "添加团队成员");
                startActivity(intent);
                finish();
            }
        });

        super.onStart();
    }
}
