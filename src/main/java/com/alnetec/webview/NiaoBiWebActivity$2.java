/*
 * Page progress watcher that sends the app marker and then the user info payload at 100. It uses
 * static accessors because the activity's fields are private.
 */
package com.alnetec.webview;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

class NiaoBiWebActivity$2 extends WebChromeClient
{
  NiaoBiWebActivity activity;

  NiaoBiWebActivity$2(NiaoBiWebActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void onProgressChanged(WebView view, int progress)
  {
    if (progress == 100){
      NiaoBiWebActivity.jockeyOf(activity).send("app", NiaoBiWebActivity.webViewOf(activity));
      NiaoBiWebActivity.sendData(activity);
    }
  }
}
