package com.melrodex;

import android.view.View;

/**
 * Ties a ScrollableLayout to the list or grid that scrolls inside it.
 */
public class ScrollableHelper {

	/** A page inside a ScrollableLayout: it names the view that scrolls. */
	public interface ScrollableContainer {
		View getScrollableView();
	}
}
