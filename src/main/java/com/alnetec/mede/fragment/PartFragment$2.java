/*
 * XListView listener for a PartFragment. Its onRefresh and onLoadMore hooks are native, and the
 * fragment passed in is its only state.
 */
package com.alnetec.mede.fragment;

import com.ali.fixHelper;
import com.alnetec.ui.XListView;

class PartFragment$2 implements XListView.IXListViewListener {
    PartFragment this$0;

    static {
        fixHelper.fixfunc(new int[]{26399, 26400, 26401});
    }

    @Override
    public native void onRefresh();

    @Override
    public native void onLoadMore();

    PartFragment$2(PartFragment partFragment) {
        this.this$0 = partFragment;
    }
}
