/*
 * Handler owned by a ShaiFragment: handleMessage is native, and loading the class passes a fixed
 * int array to fixHelper.fixfunc.
 */
package com.alnetec.mede.fragment;

import android.os.Handler;
import android.os.Message;

import com.ali.fixHelper;

class ShaiFragment$1 extends Handler {
  ShaiFragment this$0;

  ShaiFragment$1(ShaiFragment fragment) {
    this.this$0 = fragment;
  }

  static {
    fixHelper.fixfunc(new int[]{2393, 2394});
  }

  @Override
  native public void handleMessage(Message msg);
}
