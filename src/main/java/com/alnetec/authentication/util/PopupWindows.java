package com.alnetec.authentication.util;

import android.content.Context;
import android.view.View;
import android.widget.PopupWindow;

import com.ali.fixHelper;

public class PopupWindows extends PopupWindow {
	static {
		fixHelper.fixfunc(new int[] { 7, 1 });
	}

	public PopupWindows(Context context, View parent, View menuView) {

		// PopupWindow takes menuView as its content view; width and height stay zero until set.
		super(menuView);
	}
}
