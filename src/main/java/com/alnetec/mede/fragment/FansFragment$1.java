/*
 * Handler subclass that keeps the FansFragment it was built with. Its implicit Handler()
 * constructor ties it to the creating thread's Looper, and handleMessage is native.
 */
package com.alnetec.mede.fragment;

import android.os.Handler;
import android.os.Message;

import com.ali.fixHelper;

class FansFragment$1 extends Handler {
    FansFragment this$0;

    static {
        fixHelper.fixfunc(new int[]{1829, 1830});
    }

    @Override
    public native void handleMessage(Message message);

    FansFragment$1(FansFragment fansFragment) {
        this.this$0 = fansFragment;
    }
}
