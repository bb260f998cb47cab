package com.alnetec.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/** The text of a post in its card (layouts name it; callers only set its text). */
public class ExpandableTextView extends TextView {

	public ExpandableTextView(Context context) {
		super(context);
	}

	public ExpandableTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
