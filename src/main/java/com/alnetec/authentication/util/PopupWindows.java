package com.alnetec.authentication.util;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.ali.fixHelper;
import com.renrizo.activity.R;

public class PopupWindows extends PopupWindow {
	static {
		fixHelper.fixfunc(new int[] { 7, 1 });
	}

	/** The popup's content, for the caller to find its rows in. */
	public View view;

	/** The camera / gallery / cancel chooser. */
	public PopupWindows(Context context, View parent) {
		this(context, parent, View.inflate(context, R.layout.item_popupwindows_rows, null));
	}

	/** Shows menuView across the bottom of parent's window. */
	public PopupWindows(Context context, View parent, View menuView) {
		super(menuView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		this.view = menuView;
		setFocusable(true);
		setOutsideTouchable(true);
		setBackgroundDrawable(new ColorDrawable(0));
		showAtLocation(parent, Gravity.BOTTOM, 0, 0);
	}
}
