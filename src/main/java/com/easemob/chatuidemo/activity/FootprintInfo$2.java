package com.easemob.chatuidemo.activity;

import com.ali.fixHelper;

/**
 * Worker thread started by getONEDAYData. It must not touch views directly.
 */
class FootprintInfo$2 extends Thread
{
  FootprintInfo this$0;

  // method bodies are bound at runtime by fixHelper
  static
  {
    fixHelper.fixfunc(new int[] { 3340, 3341 });
  }

  FootprintInfo$2(FootprintInfo info)
  {
    this.this$0 = info;
  }

  @Override
  public native void run();
}
