/*
 * Adapter refresh listener for a FansFragment. Its native Refresh and Err callbacks each receive a
 * list position, and the fragment passed in is its only state.
 */
package com.alnetec.mede.fragment;

import com.ali.fixHelper;

class FansFragment$2 implements AttentionAdapter.UIRefreshLinster {
    FansFragment this$0;

    static {
        fixHelper.fixfunc(new int[]{1800, 1801, 1802});
    }

    /**
     * Returns the fragment stored at construction, for code that holds only this listener.
     */
    static FansFragment access$0(FansFragment$2 listener) {
        return listener.this$0;
    }

    @Override
    public native void Refresh(int pos);

    @Override
    public native void Err(int pos);

    FansFragment$2(FansFragment fansFragment) {
        this.this$0 = fansFragment;
    }
}
