/*
 * XListView listener for an OtherFansFragment that provides the pull-to-refresh and load-more
 * hooks, both native, with the fragment as its only state.
 */
package com.alnetec.mede.fragment;

import com.ali.fixHelper;
import com.alnetec.ui.XListView;

class OtherFansFragment$3 implements XListView.IXListViewListener {
    OtherFansFragment this$0;

    static {
        fixHelper.fixfunc(new int[]{7943, 7944, 7945});
    }

    @Override
    public native void onRefresh();

    @Override
    public native void onLoadMore();

    OtherFansFragment$3(OtherFansFragment otherFansFragment) {
        this.this$0 = otherFansFragment;
    }
}
