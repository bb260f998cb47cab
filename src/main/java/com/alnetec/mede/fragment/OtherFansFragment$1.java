/*
 * Handler subclass holding an OtherFansFragment. Its implicit Handler() constructor ties it to the
 * creating thread's Looper, and handleMessage is native.
 */
package com.alnetec.mede.fragment;

import android.os.Handler;
import android.os.Message;

import com.ali.fixHelper;

class OtherFansFragment$1 extends Handler {
    OtherFansFragment this$0;

    static {
        fixHelper.fixfunc(new int[]{9441, 9442});
    }

    @Override
    public native void handleMessage(Message message);

    OtherFansFragment$1(OtherFansFragment otherFansFragment) {
        this.this$0 = otherFansFragment;
    }
}
