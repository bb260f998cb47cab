package com.alnetec.tagging.tools;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The sliding details panel of the POI screen: the served umano panel
 * (com.sothree.slidinguppanel 3.3.0), under the name the layouts and screens use.
 */
public class SlidingUpPanelLayout extends com.sothree.slidinguppanel.SlidingUpPanelLayout {

	public SlidingUpPanelLayout(Context context) {
		super(context);
	}

	public SlidingUpPanelLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public SlidingUpPanelLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
}
