package com.renrizo.bluetooth;

import com.ali.fixHelper;
import com.alnetec.ui.XListView;

/**
 * Receives XListView refresh and load-more events for the InterphoneListActivity it stores; both
 * handlers are declared native.
 */
class InterphoneListActivity$2 implements XListView.IXListViewListener
{

	static
	{
		fixHelper.fixfunc(new int[] {
			5665, 5666, 5667
		});
	}

	InterphoneListActivity activity;

	InterphoneListActivity$2(InterphoneListActivity interphoneListActivity)
	{
		activity = interphoneListActivity;
	}

	public native void onLoadMore();

	public native void onRefresh();
}
