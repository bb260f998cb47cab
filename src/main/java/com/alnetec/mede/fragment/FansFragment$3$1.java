package com.alnetec.mede.fragment;

import com.ali.fixHelper;

/**
 * Holds its callback in this$1 and reaches the fragment through FansFragment$3.access$0.
 */
class FansFragment$3$1 implements Runnable {
    FansFragment$3 this$1;

    static {
        fixHelper.fixfunc(new int[]{22539, 22540});
    }

    @Override
    public native void run();

    FansFragment$3$1(FansFragment$3 fansFragment$3) {
        this.this$1 = fansFragment$3;
    }
}
