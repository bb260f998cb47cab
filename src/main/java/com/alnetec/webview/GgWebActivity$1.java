package com.alnetec.webview;

import android.view.View;

class GgWebActivity$1
  implements View.OnClickListener
{
  final GgWebActivity this$0;

  GgWebActivity$1(GgWebActivity activity)
  {
    this$0 = activity;
  }
  
  @Override
  public void onClick(View view)
  {
    this.this$0.finish();
  }
}
