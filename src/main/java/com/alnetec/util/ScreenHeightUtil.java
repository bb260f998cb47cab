package com.alnetec.util;

import android.app.Activity;
import android.graphics.Rect;

/** Screen measures. */
public class ScreenHeightUtil {

	/** The height of the status bar above activity's window, in pixels. */
	public static int getStatusHeight(Activity activity) {
		Rect frame = new Rect();
		activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
		return frame.top;
	}
}
