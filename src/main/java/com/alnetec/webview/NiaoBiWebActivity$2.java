package com.alnetec.webview;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

class NiaoBiWebActivity$2 extends WebChromeClient
{
  NiaoBiWebActivity this$0;

  NiaoBiWebActivity$2(NiaoBiWebActivity activity)
  {
    this$0 = activity;
  }
  
  @Override
  public void onProgressChanged(WebView view, int progress)
  {
    if (progress == 100){
      NiaoBiWebActivity.access$0(this$0).send("app", NiaoBiWebActivity.access$1(this$0));
      NiaoBiWebActivity.access$2(this$0);
    }
  }
}
