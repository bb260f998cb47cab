/*
 * XListView listener for an OtherAttentionFragment. onRefresh and onLoadMore are both native, and
 * the fragment passed to the constructor is its only state.
 */
package com.alnetec.mede.fragment;

import com.ali.fixHelper;
import com.alnetec.ui.XListView;

class OtherAttentionFragment$2 implements XListView.IXListViewListener {
    OtherAttentionFragment this$0;

    static {
        fixHelper.fixfunc(new int[]{12754, 12755, 12756});
    }

    @Override
    public native void onRefresh();

    @Override
    public native void onLoadMore();

    OtherAttentionFragment$2(OtherAttentionFragment otherAttentionFragment) {

        this.this$0 = otherAttentionFragment;
    }
}
