/*
 * Runnable that captures a FansFragment and a list position when it is built, so its native run
 * later works on that fixed position.
 */
package com.alnetec.mede.fragment;

import com.ali.fixHelper;

class FansFragment$7 implements Runnable {
    FansFragment this$0;
    /**
     * The int is copied in the constructor, so later changes to the caller's variable never reach
     * this task.
     */
    private int val$pos;

    static {
        fixHelper.fixfunc(new int[]{1457, 1458});
    }

    @Override
    public native void run();

    FansFragment$7(FansFragment fansFragment, int pos) {
        this.this$0 = fansFragment;
        this.val$pos = pos;
    }
}
