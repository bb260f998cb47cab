/*
 * Handler made in a field initialiser of FootprintInfo, so it binds to the looper of the thread
 * creating the activity, the main thread; handleMessage is native.
 */
package com.easemob.chatuidemo.activity;

import android.os.Handler;
import android.os.Message;

import com.ali.fixHelper;

class FootprintInfo$1 extends Handler
{
  FootprintInfo this$0;

  // method bodies are bound at runtime by fixHelper
  static
  {
    fixHelper.fixfunc(new int[] { 3559, 3560 });
  }

  FootprintInfo$1(FootprintInfo info)
  {
    this.this$0 = info;
  }

  @Override
  public native void handleMessage(Message message);
}
