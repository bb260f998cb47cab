package com.easemob.chatuidemo.activity;

import android.view.View;

import com.ali.fixHelper;

/**
 * Click listener for the title layout of FootprintInfo; this$0 holds that activity.
 */
class FootprintInfo$3
  implements View.OnClickListener
{
  FootprintInfo this$0;

  // method bodies are bound at runtime by fixHelper
  static
  {
    fixHelper.fixfunc(new int[] { 3324, 3325 });
  }

  FootprintInfo$3(FootprintInfo info)
  {
    this.this$0 = info;
  }

  @Override
  public native void onClick(View view);
}
