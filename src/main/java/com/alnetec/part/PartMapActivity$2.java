/*
 * WebViewClient that loadUrl installs on the activity's WebView. Decisions on overriding a URL and
 * reports of load errors both go to native methods.
 */
package com.alnetec.part;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ali.fixHelper;

class PartMapActivity$2 extends WebViewClient {
  PartMapActivity this$0;

  PartMapActivity$2(PartMapActivity activity) {
    this.this$0 = activity;
  }

  static {
    fixHelper.fixfunc(new int[]{10235, 10236, 10237});
  }

  @Override
  native public boolean shouldOverrideUrlLoading(WebView view, String url);

  @Override
  native public void onReceivedError(WebView view, int errorCode, String description, String failingUrl);
}
