package com.alnetec.webview;

class NiaoBiWebActivity$3
  implements Runnable
{
  NiaoBiWebActivity this$0;

  NiaoBiWebActivity$3(NiaoBiWebActivity activity)
  {
    this$0 = activity;
  }

  static NiaoBiWebActivity access$0(NiaoBiWebActivity$3 task)
  {
    return task.this$0;
  }
  
  @Override
  public void run()
  {
    try
    {
        Thread.sleep(3000);
        this.this$0.runOnUiThread(new NiaoBiWebActivity$3$1(this));
        return;
    }
    catch (InterruptedException e)
    {
      e.printStackTrace();
    }
  }
}
