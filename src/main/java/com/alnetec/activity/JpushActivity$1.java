/*
 * Runs on the UI thread to close out a push-list load for JpushActivity: message 2 follows a page
 * the worker appended, and message 8 follows a load that brought nothing.
 */
package com.alnetec.activity;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

class JpushActivity$1 extends Handler {

	final JpushActivity activity;

	JpushActivity$1(JpushActivity activity) {
		this.activity = activity;
	}

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 2:
				if(activity.isFlushing){
					activity.push_list.stopRefresh();
					activity.isFlushing = false;
				}
				if(activity.isMore){
					activity.push_list.stopLoadMore();
					activity.isMore = false;
				}
				// Message 2 is queued after the worker's append runnable, so this redraw sees the
				// new rows.
				activity.pushadapter.notifyDataSetChanged();
				Log.e("listb", activity.list_bean.toString());
				break;
			case 8:
				if(activity.isFlushing){
					activity.push_list.stopRefresh();
					activity.isFlushing = false;
				}
				if(activity.isMore){
					activity.push_list.stopLoadMore();
					activity.isMore = false;
				}
				break;
			}
			
		}
		
}
