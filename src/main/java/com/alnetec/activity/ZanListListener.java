/*
 * Pull listener for Me_ZanActivity. A refresh checks the network, clears zanslist, resets start,
 * sets isFlushing and asks for the first page through mytest; a load-more sets isMore and asks for
 * the next offset.
 */
package com.alnetec.activity;

import com.renrizo.HttpUtil.HttpUtil;
import com.renrizo.activity.R;
import com.alnetec.ui.XListView;
import com.alnetec.util.DateUtil;

import java.util.Date;

class ZanListListener implements XListView.IXListViewListener {
	final Me_ZanActivity activity;

	ZanListListener(Me_ZanActivity activity) {
		this.activity = activity;
	}

	public void onRefresh() {
		if (!HttpUtil.checkNet(activity)) {
			activity.dianzanlistview.setRefreshTime(activity.getResources()
					.getString(R.string.isnot_connect_net));
			activity.handler.sendEmptyMessage(7);
		} else {
			if (activity.zanslist != null) {
				// The list is cleared without a notify; the adapter is updated when ZanListHandler
				// handles the reply.
				activity.zanslist.clear();
			}
			activity.start = 0;
			activity.NowTime = System.currentTimeMillis();
			activity.dianzanlistview.setRefreshTime(DateUtil
					.getSimpleDateFormat().format(new Date()));
			activity.isFlushing = true;
			activity.mytest(activity.start);
		}
	}

	public void onLoadMore() {
		activity.isMore = true;
		// The offset grows by skipt on each load-more.
		activity.start += activity.skipt;
		activity.mytest(activity.start);
	}

}
