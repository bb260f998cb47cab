package com.alnetec.mytracks.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ListView;

/**
 * A list whose rows slide left on a horizontal swipe to show the part beyond their right edge
 * (getRightViewWidth() wide, such as a delete button); a swipe right or a touch on another row
 * slides it back.
 */
public class SwipeListView extends ListView {
	private final int rightViewWidth;
	private final int touchSlop;
	private float downX, downY;
	private View touched, opened;

	public SwipeListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		rightViewWidth = (int) (80 * context.getResources().getDisplayMetrics().density);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
	}

	public int getRightViewWidth() {
		return rightViewWidth;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			downX = ev.getX();
			downY = ev.getY();
			int position = pointToPosition((int) downX, (int) downY);
			touched = position == INVALID_POSITION ? null : getChildAt(position - getFirstVisiblePosition());
			if (opened != null && opened != touched) {
				opened.scrollTo(0, 0);
				opened = null;
			}
			break;
		case MotionEvent.ACTION_UP:
			float dx = downX - ev.getX();
			if (touched != null && Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(ev.getY() - downY)) {
				touched.scrollTo(dx > 0 ? rightViewWidth : 0, 0);
				opened = dx > 0 ? touched : null;
				return true;
			}
			break;
		}
		return super.onTouchEvent(ev);
	}
}
