/*
 * Background task that waits three seconds, then posts the page reload back to the UI thread,
 * where WebView calls must run.
 */
package com.alnetec.webview;

class GgWebActivity$5
  implements Runnable
{
  final GgWebActivity activity;

  GgWebActivity$5(GgWebActivity activity)
  {
    this.activity = activity;
  }

  static GgWebActivity activityOf(GgWebActivity$5 task)
  {
    return task.activity;
  }
  
  @Override
  public void run()
  {
    try
    {
      // If interrupted during the wait, the stack trace is printed and no reload happens.
      Thread.sleep(3000L);
      this.activity.runOnUiThread(new GgWebActivity$5$1(this));
      return;
    }
    catch (InterruptedException e)
    {
      e.printStackTrace();
    }
  }
}
