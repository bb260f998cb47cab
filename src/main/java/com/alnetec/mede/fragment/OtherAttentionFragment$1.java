/*
 * Handler subclass holding an OtherAttentionFragment. The implicit Handler() constructor binds it
 * to the Looper of the thread that creates it, and handleMessage is native.
 */
package com.alnetec.mede.fragment;

import android.os.Handler;
import android.os.Message;

import com.ali.fixHelper;

class OtherAttentionFragment$1 extends Handler {
    OtherAttentionFragment this$0;

    static {
        fixHelper.fixfunc(new int[]{12727, 12728});
    }

    @Override
    public native void handleMessage(Message message);

    OtherAttentionFragment$1(OtherAttentionFragment otherAttentionFragment) {
        this.this$0 = otherAttentionFragment;
    }
}
