package com.melrodex;

import android.view.View;

/**
 * What a ScrollableLayout needs from the page it hosts: the view that scrolls inside it.
 */
public class ScrollableHelper {

	public interface ScrollableContainer {
		View getScrollableView();
	}
}
