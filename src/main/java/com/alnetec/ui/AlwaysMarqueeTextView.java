/*
 * TextView that always reports itself as focused, so TextView behaviour that checks focus, such as
 * marquee scrolling, runs without the view really holding focus.
 */
package com.alnetec.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 自定义跑马灯
 */
public class AlwaysMarqueeTextView extends TextView
{

	public AlwaysMarqueeTextView(Context context)
	{
		super(context);
	}

	public AlwaysMarqueeTextView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	public AlwaysMarqueeTextView(Context context, AttributeSet attrs,
			int defStyle)
	{
		super(context, attrs, defStyle);
	}

	@Override
	public boolean isFocused()
	{
		return true;
	}

}
