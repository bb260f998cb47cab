/*
 * Adapter refresh listener for an OtherFansFragment. Refresh and Err are native and each receives
 * a list position; the fragment passed in is its only state.
 */
package com.alnetec.mede.fragment;

import com.ali.fixHelper;

class OtherFansFragment$2 implements AttentionAdapter.UIRefreshLinster {
    OtherFansFragment this$0;

    static {
        fixHelper.fixfunc(new int[]{8037, 8038, 8039});
    }

    /**
     * Returns the stored fragment to code that holds only this listener.
     */
    static OtherFansFragment access$0(OtherFansFragment$2 listener) {
        return listener.this$0;
    }

    @Override
    public native void Refresh(int pos);

    @Override
    public native void Err(int pos);

    OtherFansFragment$2(OtherFansFragment otherFansFragment) {
        this.this$0 = otherFansFragment;
    }
}
