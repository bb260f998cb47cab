/*
 * Runnable that stores an OtherFansFragment$2 listener at construction and exposes only a native
 * run method.
 */
package com.alnetec.mede.fragment;

import com.ali.fixHelper;

class OtherFansFragment$2$1 implements Runnable {
    OtherFansFragment$2 this$1;

    static {
        fixHelper.fixfunc(new int[]{4966, 4967});
    }

    @Override
    public native void run();

    OtherFansFragment$2$1(OtherFansFragment$2 otherFansFragment$2) {
        this.this$1 = otherFansFragment$2;
    }
}
