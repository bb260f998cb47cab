/*
 * Background task that sleeps three seconds, then posts the reload to the UI thread. An interrupt
 * prints the trace and skips the reload.
 */
package com.alnetec.webview;

class NiaoBiWebActivity$3
  implements Runnable
{
  NiaoBiWebActivity activity;

  NiaoBiWebActivity$3(NiaoBiWebActivity activity)
  {
    this.activity = activity;
  }

  static NiaoBiWebActivity activityOf(NiaoBiWebActivity$3 task)
  {
    return task.activity;
  }
  
  @Override
  public void run()
  {
    try
    {
        Thread.sleep(3000);
        this.activity.runOnUiThread(new NiaoBiWebActivity$3$1(this));
        return;
    }
    catch (InterruptedException e)
    {
      e.printStackTrace();
    }
  }
}
