/*
 * Shows or hides a layout as the list scrolls: hidden during a fling, shown again when scrolling
 * stops, unchanged while a finger drags. When the viewed username equals the current chat id from
 * the application, the layout is hidden on every state change instead.
 */
package com.alnetec.activity;

import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;

import com.easemob.chatuidemo.DemoApplication;

class ScrollListener implements AbsListView.OnScrollListener{
	final ShaiShaiPersonActivity activity;
	private final LinearLayout layout;

	ScrollListener(ShaiShaiPersonActivity activity,LinearLayout layout){
		this.activity = activity;
		this.layout = layout;
	}

	@SuppressWarnings("deprecation")
	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState){
		if (activity.username.equals(DemoApplication.getInstance().getHXId())) {
			layout.setVisibility(View.GONE);
		}else {
			switch (scrollState) {
			case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
				layout.setVisibility(View.VISIBLE);
				break;
			case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
				break;
			case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
				layout.setVisibility(View.GONE);
				break;
			default:
				break;
			}
		}
		
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount){
	}
}
