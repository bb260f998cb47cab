package com.alnetec.shaishai.fragment;

import com.alnetec.ui.XListView;

/**
 * Refresh and load-more callbacks that GuanzhuFragmet installs on its list view, keeping the
 * fragment.
 */
class GuanzhuFragmetListener implements XListView.IXListViewListener {
	GuanzhuFragmet fragment;

	GuanzhuFragmetListener(GuanzhuFragmet fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onRefresh() {
	}

	@Override
	public void onLoadMore() {
	}
}
