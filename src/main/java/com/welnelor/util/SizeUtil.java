package com.welnelor.util;

import android.content.Context;

import com.alnetec.util.ScreenHeightUtil;

/**
 * ScreenHeightUtil under the tools' name, with the Context form the unit converter calls.
 */
public class SizeUtil extends ScreenHeightUtil {

	/** Height of the status bar in pixels. */
	public static int getStatusBarHeight(Context context) {
		return statusBarHeight(context);
	}
}
