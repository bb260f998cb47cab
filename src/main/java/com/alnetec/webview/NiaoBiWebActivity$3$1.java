/*
 * UI-thread step of the delayed reload: it reaches the activity through the task's static accessor
 * and reloads its page.
 */
package com.alnetec.webview;

class NiaoBiWebActivity$3$1
  implements Runnable
{
  NiaoBiWebActivity$3 task;

  NiaoBiWebActivity$3$1(NiaoBiWebActivity$3 task)
  {
    this.task = task;
  }
  
  @Override
  public void run()
  {
    NiaoBiWebActivity.refresh(NiaoBiWebActivity$3.activityOf(this.task));
  }
}
