/*
 * Handler subclass holding a PartFragment. The implicit Handler() constructor binds it to the
 * creating thread's Looper, and handleMessage is native.
 */
package com.alnetec.mede.fragment;

import android.os.Handler;
import android.os.Message;

import com.ali.fixHelper;

class PartFragment$1 extends Handler {
    PartFragment this$0;

    static {
        fixHelper.fixfunc(new int[]{26455, 26456});
    }

    @Override
    public native void handleMessage(Message message);

    PartFragment$1(PartFragment partFragment) {
        this.this$0 = partFragment;
    }
}
