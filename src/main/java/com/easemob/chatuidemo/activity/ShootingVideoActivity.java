/*
 * Both lifecycle callbacks are declared native, so their bodies are not Java code; a static block
 * calls fixHelper.fixfunc with three integers when the class loads.
 */
package com.easemob.chatuidemo.activity;

import android.content.Intent;
import android.os.Bundle;

import com.ali.fixHelper;

public class ShootingVideoActivity extends BaseActivity {
    private static final String TAG = "ImageGridActivity";
    @Override
    protected native void onActivityResult(int requestCode, int resultCode, Intent data) ;
    @Override
    protected native void onCreate(Bundle savedInstanceState);
    static {
        fixHelper.fixfunc(new int[]{6450, 6451, 6452});
    }
}
