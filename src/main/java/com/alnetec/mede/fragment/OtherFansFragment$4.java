/*
 * Runnable that captures an OtherFansFragment and a list position at construction, for use by its
 * native run method.
 */
package com.alnetec.mede.fragment;

import com.ali.fixHelper;

class OtherFansFragment$4 implements Runnable {
    OtherFansFragment this$0;
    /**
     * Copied by value in the constructor, so later changes to the caller's variable never reach
     * it.
     */
    private int val$pos;

    static {
        fixHelper.fixfunc(new int[]{7898, 7899});
    }

    @Override
    public native void run();

    OtherFansFragment$4(OtherFansFragment otherFansFragment, int pos) {
        this.this$0 = otherFansFragment;
        this.val$pos = pos;
    }
}
