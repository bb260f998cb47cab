package com.alnetec.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;

/**
 * Screen measures that layouts sized in code subtract from the display height.
 */
public class ScreenHeightUtil {

	/** Height of the status bar in pixels. */
	public static int getStatusHeight(Activity activity) {
		return statusBarHeight(activity);
	}

	/** The system's status_bar_height on this screen; 0 where the system has none. */
	protected static int statusBarHeight(Context context) {
		Resources res = context.getResources();
		int id = res.getIdentifier("status_bar_height", "dimen", "android");
		return id == 0 ? 0 : res.getDimensionPixelSize(id);
	}
}
