/*
 * Turns the push list's pull gestures into paging settings on JpushActivity, followed by a
 * loadPage call. History mode steps a plain offset by skipt. Otherwise new entries are paged by 10
 * up to startmax, the othercount remainder is then asked for once, and addView adds the history
 * footer. loadPage fixes start at call time, but the worker reads limit and the flags later, so
 * limit is set before the call.
 */
package com.alnetec.activity;

import com.renrizo.HttpUtil.HttpUtil;
import com.renrizo.activity.R;
import com.alnetec.ui.XListView;
import com.alnetec.util.DateUtil;

import java.util.Date;

class JpushActivity$2 implements XListView.IXListViewListener {

            final JpushActivity activity;

            JpushActivity$2(JpushActivity activity) {
                this.activity = activity;
            }

            @Override
            public void onRefresh() {
                activity.isFlushing = true;
                // Without a network only the refresh-time label changes, and message 8 ends the
                // spinner; the list keeps its rows.
                if(!HttpUtil.checkNet(activity)){
                    activity.push_list.setRefreshTime(activity.getResources().getString(R.string.isnot_connect_net));
                    activity.handler.sendEmptyMessage(8);
                    return;
                }
                if(activity.list_bean!=null){
                    activity.list_bean.clear();
                    activity.pushadapter.notifyDataSetChanged();
                }
                // Bumping requestId makes any worker still running for the old list drop its
                // results instead of appending them to the cleared list.
                activity.requestId++;
                activity.start = 0;
                activity.Now_time = System.currentTimeMillis();
                activity.push_list.setRefreshTime(DateUtil.getSimpleDateFormat().format(new Date()));
                if(activity.ishostory){
                        activity.limit = 10;
                    activity.push_list.setRefreshTime(DateUtil.getSimpleDateFormat().format(new Date()));
                    activity.loadPage(activity.start);
                }else{
                    // With no new entries, isZoor makes the worker send message 8 without
                    // querying, so the list stays empty apart from the footer addView adds.
                    if(activity.newscount==0){
                        activity.isZoor = true;
                        activity.addView();
                        activity.push_list.setPullLoadEnable(false);
                        activity.loadPage(activity.start);
                        activity.start = 0;
                    }else{
                        // Since start was just reset to 0, this branch runs whenever startmax is
                        // above 0 and the next one only when startmax is 0. Example: startmax 20
                        // gives a first page of 10 at skip 0 and leaves start at 10 for load more.
                        if(activity.start < activity.startmax){
                            activity.limit = 10;
                            if(activity.tv!=null){
                                activity.push_list.removeFooterView(activity.tv);
                                activity.tv = null;
                            }
                            activity.push_list.setPullLoadEnable(true);
                            activity.loadPage(activity.start);
                            activity.start = activity.limit;
                        }else if(activity.start == activity.startmax){
                            activity.limit = activity.othercount;
                            activity.addView();
                            activity.push_list.setPullLoadEnable(false);
                            activity.loadPage(activity.start);
                            activity.start = activity.limit;
                        }
                    }
                }
            }

            @Override
            public void onLoadMore() {
                activity.isMore = true;
                if(activity.ishostory){
                    activity.start += activity.skipt;
                    activity.loadPage(activity.start);
                }else{
                    // Example with newscount 15 and othercount 5: startmax is 20, so pages load at
                    // skip 0 and 10 and start reaches 20, where the branch below asks for the last
                    // 5.
                    if(activity.start < activity.startmax){
                        activity.push_list.setPullLoadEnable(true);
                        activity.limit = 10;
                        activity.loadPage(activity.start);
                        activity.start += activity.limit;
                    }
                    // Once start has reached startmax, the next load more requests the othercount
                    // remainder at that skip.
                    else if(activity.start == activity.startmax){
                        activity.limit = activity.othercount;
                        activity.addView();
                        if(activity.othercount==0){
                            activity.isZoor = true;
                        }
                        activity.push_list.setPullLoadEnable(false);
                        activity.loadPage(activity.start);
                    }
                }
            }
}
