/*
 * Handles pull-to-refresh and load-more for the post list. Each gesture resets or advances the
 * activity's paging offset and calls mytesk with it. isFlushing and isMore tell the handler which
 * list animation to stop when the page arrives.
 */
package com.alnetec.activity;

import com.renrizo.HttpUtil.HttpUtil;
import com.renrizo.activity.R;
import com.alnetec.ui.XListView;
import com.alnetec.util.DateUtil;

import java.util.Date;

class ListViewListener implements XListView.IXListViewListener {
	final ShaiShaiPersonActivity activity;

	ListViewListener(ShaiShaiPersonActivity activity){
		this.activity = activity;
	}

	@Override
	public void onRefresh(){
		if (!HttpUtil.checkNet(activity)) {
			activity.shaishaipersonlistview.setRefreshTime(activity.getResources().getString(R.string.isnot_connect_net));
			// When offline no request is made, so message 7 stops both animations and disables
			// load-more right away.
			activity.handler.sendEmptyMessage(7);

		} else {
			if (activity.listsb != null) {
				activity.listsb.clear();
			}
			activity.start = 0;
			activity.Now_time = System.currentTimeMillis();
			activity.shaishaipersonlistview.setRefreshTime(DateUtil.getSimpleDateFormat().format(new Date()));
			activity.isFlushing = true;
			activity.mytesk(activity.start);

		}
	}

	@Override
	public void onLoadMore(){
		activity.isMore = true;
		// Steps by skipt, so after a refresh at 0 the first load-more asks for skip=10 and the
		// next for 20.
		activity.start = activity.start + activity.skipt;
		activity.mytesk(activity.start);
	}

}
