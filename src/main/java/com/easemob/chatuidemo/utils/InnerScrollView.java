package com.easemob.chatuidemo.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/** The scrolling details inside the POI screen's sliding panel. */
public class InnerScrollView extends ScrollView {

	public InnerScrollView(Context context) {
		super(context);
	}

	public InnerScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
