/*
 * Adds a text header and a text footer to a ListView and drives them from four flags:
 * refreshEnabled and loadEnabled show or hide them, refreshing and loading switch their text, and
 * update() repaints both after every change. A long pull-down in onTouchEvent or a tap on the
 * footer sets the busy flag and calls the listener. Only stopRefresh or stopLoadMore clears that
 * flag again.
 */
package com.alnetec.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

/**
 * A list with one header, which a pull down past the top turns into a refresh, and one footer,
 * which loads more when tapped. Row positions in item listeners count the header as 0.
 */
public class XListView extends ListView {

	public interface IXListViewListener {
		void onRefresh();

		void onLoadMore();
	}

	private final TextView header;
	private final TextView footer;
	private IXListViewListener listener;
	private boolean refreshEnabled = true;
	private boolean loadEnabled = true;
	private boolean refreshing;
	private boolean loading;
	private String refreshTime;
	private float downY;

	public XListView(Context context) {
		this(context, null);
	}

	public XListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		header = label(context);
		footer = label(context);
		// Both are added as not selectable, so they get no item clicks; the header takes position
		// 0.
		addHeaderView(header, null, false);
		addFooterView(footer, null, false);
		footer.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// While loading is set, further taps do nothing until stopLoadMore; with no
				// listener set, taps do nothing at all.
				if (loadEnabled && !loading && listener != null) {
					loading = true;
					update();
					listener.onLoadMore();
				}
			}
		});
		update();
	}

	private static TextView label(Context context) {
		TextView label = new TextView(context);
		label.setGravity(Gravity.CENTER);
		// 12 dp in pixels; at density 2 this is 24 px on each side.
		int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
		label.setPadding(padding, padding, padding, padding);
		return label;
	}

	private void update() {
		header.setVisibility(refreshEnabled ? VISIBLE : GONE);
		// The second line with the time appears only after setRefreshTime has given a non-null
		// time.
		header.setText((refreshing ? "正在刷新..." : "下拉刷新")
				+ (refreshTime == null ? "" : "\n最后更新：" + refreshTime));
		footer.setVisibility(loadEnabled ? VISIBLE : GONE);
		footer.setText(loading ? "正在加载..." : "查看更多");
	}

	public void setPullRefreshEnable(boolean enable) {
		refreshEnabled = enable;
		update();
	}

	public void setPullLoadEnable(boolean enable) {
		loadEnabled = enable;
		update();
	}

	public void stopRefresh() {
		refreshing = false;
		update();
	}

	public void stopLoadMore() {
		loading = false;
		update();
	}

	public void setRefreshTime(String time) {
		refreshTime = time;
		update();
	}

	public void setXListViewListener(IXListViewListener listener) {
		this.listener = listener;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		// Only down and up events matter: the down's Y is kept, and on up the drag is compared
		// with 80 dp, but only while the first row is showing, refresh is enabled and idle, and a
		// listener is set. At density 3, a drag longer than 240 px starts a refresh.
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			downY = ev.getY();
		} else if (ev.getAction() == MotionEvent.ACTION_UP && refreshEnabled && !refreshing && listener != null
				&& getFirstVisiblePosition() == 0
				&& ev.getY() - downY > 80 * getResources().getDisplayMetrics().density) {
			refreshing = true;
			update();
			listener.onRefresh();
		}
		// Every event still goes on to ListView, so scrolling and clicks work as usual.
		return super.onTouchEvent(ev);
	}
}
