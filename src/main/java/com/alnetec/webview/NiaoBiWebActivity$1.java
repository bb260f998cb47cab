package com.alnetec.webview;

import android.view.View;

class NiaoBiWebActivity$1
  implements View.OnClickListener
{
  NiaoBiWebActivity this$0;

  NiaoBiWebActivity$1(NiaoBiWebActivity activity)
  {
    this$0 = activity;
  }
  
  @Override
  public void onClick(View view)
  {
    this$0.onBackPressed();
  }
}
