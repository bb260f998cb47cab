/*
 * Certification web screen with a WebView, a title, a back button, a Jockey bridge to page scripts
 * and a file-picking chrome client. WebView setup, URL loading, bridge events, refresh, sharing
 * and result handling are native and share these fields, including the five boolean flags. The
 * Java parts supply the layout, wire the back button and finish the screen when it is pressed.
 */
package com.alnetec.authentication.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.TextView;

import com.ali.fixHelper;
import com.zenrilix.Jockey;
import com.alnetec.webview.JocekWebOpenFileWebChromeClient;

/**
 * @describe: certification browser auxiliary page
 */
public class CertificationWeb2Activity extends BaActivity implements View.OnClickListener {

    private String get;
    private TextView tv_title_name;
    private WebView recharge_webview;
    private Jockey jockey;
    private String url;
    private String name;
    private ImageButton recharge_ib_back;

    boolean flag;
    private boolean NOHAVE, ORGRZ, LEADERRZ, GRRZ, CLUBRZ;

    static {
        fixHelper.fixfunc(new int[]{26897, 26898, 26899, 26900, 26901, 26902, 26903, 26904, 26905, 26906, 26907, 26908,
                26909, 26910});
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public native void initComponent();


    private native void loadUrl(String url);


    @Override
    public int initResource() {
        return com.alnetec.shaishai.R.layout.ali_recharge_webview;
    }

    @Override
    public void addListener() {
        // recharge_ib_back must already be found by initComponent, or this throws
        // NullPointerException.
        recharge_ib_back.setOnClickListener(this);
    }

    /**
     * Public, static and mutable, so every instance and any other class share and can change one
     * value, which starts at 0.
     */
    public static int SHAI_REQUESTCODE = 0;

    /**
     * @describe:js call android
     */
    private native void setJockeyEvents();

    @Override
    public native void initData();


    private native void refeshData();

    /**
     * @describe:js call android to show share panel
     */
    private native void showShare(String json);

    private native void intLoadMap();

    private native void intNiaoMap();


    @Override
    public void onClick(View view) {
        // Only the back button is handled; a click from any other view using this listener falls
        // to default and does nothing.
        switch (view.getId()) {
            case com.alnetec.shaishai.R.id.recharge_ib_back:
                finish();
                break;
            default:
                break;
        }

    }

    public JocekWebOpenFileWebChromeClient chromeClient;

    @Override
    protected native void onActivityResult(int requestCode, int resultCode, Intent intent);

    @Override
    protected void onStart() {
        super.onStart();
    }

}
