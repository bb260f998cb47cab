/*
 * Forwards debug messages straight to Android's Log.d with the given tag.
 */
package com.alnetec.information.util;

import android.util.Log;

public class LogUtil {
	public static void d(String tag, String msg) {
		Log.d(tag, msg);
	}
}
