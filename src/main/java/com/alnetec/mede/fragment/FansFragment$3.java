/*
 * FragmentCallBack.FragmentRefreshCallBack implementation for a FansFragment, with a single native
 * onRefresh hook.
 */
package com.alnetec.mede.fragment;

import com.ali.fixHelper;

class FansFragment$3 implements FragmentCallBack.FragmentRefreshCallBack {
    FansFragment this$0;

    static {
        fixHelper.fixfunc(new int[]{1755, 1756});
    }

    /**
     * Returns the fragment stored at construction, for code that holds only this callback.
     */
    static FansFragment access$0(FansFragment$3 callBack) {
        return callBack.this$0;
    }

    @Override
    public native void onRefresh();

    FansFragment$3(FansFragment fansFragment) {
        this.this$0 = fansFragment;
    }
}
