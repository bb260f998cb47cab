package com.melrodex;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * A vertical layout with a header above a scrolling page; it is inflated from layouts.
 */
public class ScrollableLayout extends LinearLayout {

	/** Told the layout's scroll offset and the largest offset it allows. */
	public interface OnScrollListener {
		void onScroll(int currentY, int maxY);
	}

	public ScrollableLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
	}
}
