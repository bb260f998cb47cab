/*
 * UI-thread step of the delayed reload: it reaches the task's activity through the static accessor
 * and reloads its page.
 */
package com.alnetec.webview;

class GgWebActivity$5$1
  implements Runnable
{
  GgWebActivity$5 task;

  GgWebActivity$5$1(GgWebActivity$5 task)
  {
    this.task = task;
  }
  
  @Override
  public void run()
  {
    GgWebActivity.refresh(GgWebActivity$5.activityOf(this.task));
  }
}
