/*
 * XListView listener for a FansFragment that supplies the list's pull-to-refresh and load-more
 * hooks, both native, and keeps the fragment as its only state.
 */
package com.alnetec.mede.fragment;

import com.ali.fixHelper;
import com.alnetec.ui.XListView;

class FansFragment$5 implements XListView.IXListViewListener {
    FansFragment this$0;

    static {
        fixHelper.fixfunc(new int[]{1604, 1605, 1606});
    }

    @Override
    public native void onRefresh();

    @Override
    public native void onLoadMore();

    FansFragment$5(FansFragment fansFragment) {

        this.this$0 = fansFragment;
    }
}
