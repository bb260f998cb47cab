/*
 * Handler owned by a ZanFragment: handleMessage is native, and loading the class passes a fixed
 * int array to fixHelper.fixfunc.
 */
package com.alnetec.mede.fragment;

import android.os.Handler;
import android.os.Message;

import com.ali.fixHelper;

class ZanFragment$1 extends Handler {
  ZanFragment this$0;

  ZanFragment$1(ZanFragment fragment) {
    this.this$0 = fragment;
  }

  static {
    fixHelper.fixfunc(new int[]{8891, 8892});
  }

  @Override
  native public void handleMessage(Message msg);
}
