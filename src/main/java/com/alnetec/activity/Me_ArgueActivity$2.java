/*
 * Handles pull-to-refresh and load more on the pin list by updating Me_ArgueActivity's paging
 * fields before each loadPage call.
 */
package com.alnetec.activity;

import com.renrizo.HttpUtil.HttpUtil;
import com.renrizo.activity.R;
import com.alnetec.ui.XListView;
import com.alnetec.util.DateUtil;

import java.util.Date;

class Me_ArgueActivity$2 implements XListView.IXListViewListener{

    final Me_ArgueActivity activity;

    Me_ArgueActivity$2(Me_ArgueActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        if(!HttpUtil.checkNet(activity)){//判断下拉刷新时网络是否连接
            activity.argueListview.setRefreshTime(activity.getResources().getString(R.string.isnot_connect_net));
            // Message 7 ends the spinner and turns load more off; isFlushing is not raised on this
            // path.
            activity.handler.sendEmptyMessage(7);
            return;
        }
        if(activity.pinslist!=null){
            activity.pinslist.clear();
            activity.pinListAdapter.notifyDataSetChanged();
        }
        // Raising requestId means message 0 from loads still in flight is ignored, so old rows do
        // not land in the cleared list.
        activity.requestId++;
        activity.start=0;
        activity.NowTime = System.currentTimeMillis();//下拉刷新时获取当前的时间
        activity.argueListview.setRefreshTime(DateUtil.getSimpleDateFormat().format(new Date()));
        activity.isFlushing=true;
        activity.loadPage(activity.start);
    }
    @Override
    public void onLoadMore() {
        activity.isMore=true;
        // Offsets step by skipt, as in 0, 10, 20, with each page asking for limit rows from that
        // skip.
        activity.start +=activity.skipt;
        activity.loadPage(activity.start);
    }
}
