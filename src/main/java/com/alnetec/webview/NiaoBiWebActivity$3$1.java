package com.alnetec.webview;

class NiaoBiWebActivity$3$1
  implements Runnable
{
  NiaoBiWebActivity$3 this$1;

  NiaoBiWebActivity$3$1(NiaoBiWebActivity$3 task)
  {
    this$1 = task;
  }
  
  @Override
  public void run()
  {
    NiaoBiWebActivity.access$3(NiaoBiWebActivity$3.access$0(this.this$1));
  }
}
