package com.alnetec.webview;

class GgWebActivity$5
  implements Runnable
{
  final GgWebActivity this$0;

  GgWebActivity$5(GgWebActivity activity)
  {
    this$0 = activity;
  }

  static GgWebActivity access$0(GgWebActivity$5 task)
  {
    return task.this$0;
  }
  
  @Override
  public void run()
  {
    try
    {
      Thread.sleep(3000L);
      this.this$0.runOnUiThread(new GgWebActivity$5$1(this));
      return;
    }
    catch (InterruptedException e)
    {
      e.printStackTrace();
    }
  }
}
