package com.alnetec.shaishai.fragment;

import com.alnetec.ui.XListView;
import com.alnetec.util.DateUtil;

import java.util.Date;

class BaseFragmentListener implements XListView.IXListViewListener {
	private final BaseFragment fragment;

	BaseFragmentListener(BaseFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onRefresh() {
		// Clearing before the request makes the page-0 result replace the list rather than append
		// to it.
		if (fragment.listsb!=null) {
			fragment.listsb.clear();
		}
		fragment.start = 0;
		fragment.Now_time = System.currentTimeMillis();
		fragment.baselistView.setRefreshTime(DateUtil.getSimpleDateFormat().format(new Date()));
		fragment.isFlushing = true;
		fragment.mytesk(fragment.start);
	}

	@Override
	public void onLoadMore() {
		fragment.isMore = true;
		// Advances by one page. With skipt at 0 the same page is requested again.
		fragment.start = fragment.start + fragment.skipt;
		fragment.mytesk(fragment.start);
	}
}
