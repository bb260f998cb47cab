/*
 * Pull-to-refresh and load-more listener for the fragment's XListView; both callbacks are native
 * and can reach fragment state through this$0.
 */
package com.alnetec.shaishai.fragment;

import com.ali.fixHelper;
import com.alnetec.ui.XListView;

class HotFragmet$2 implements XListView.IXListViewListener {
	HotFragmet this$0;

	static {
		fixHelper.fixfunc(new int[] { 3348, 3349, 3350 });
	}

	HotFragmet$2(HotFragmet fragmet) {
		this.this$0 = fragmet;
	}

	@Override
	public native void onLoadMore();

	@Override
	public native void onRefresh();
}
