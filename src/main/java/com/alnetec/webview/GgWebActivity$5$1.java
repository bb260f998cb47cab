package com.alnetec.webview;

class GgWebActivity$5$1
  implements Runnable
{
  GgWebActivity$5 this$1;

  GgWebActivity$5$1(GgWebActivity$5 task)
  {
    this$1 = task;
  }
  
  @Override
  public void run()
  {
    GgWebActivity.access$3(GgWebActivity$5.access$0(this.this$1));
  }
}
