package com.easemob.chatuidemo.activity;

import android.view.View;

import com.ali.fixHelper;

/**
 * Click listener for the back view of AddressActivity; this$0 holds that activity.
 */
class AddressActivity$1
  implements View.OnClickListener
{
  AddressActivity this$0;

  // method bodies are bound at runtime by fixHelper
  static
  {
    fixHelper.fixfunc(new int[] { 766, 767 });
  }

  AddressActivity$1(AddressActivity activity)
  {
    this.this$0 = activity;
  }

  @Override
  public native void onClick(View view);
}
