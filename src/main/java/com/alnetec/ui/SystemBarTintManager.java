package com.alnetec.ui;

import android.app.Activity;

/** Tints the status bar behind a translucent one: the served systembartint library does it. */
public class SystemBarTintManager extends com.readystatesoftware.systembartint.SystemBarTintManager {

	public SystemBarTintManager(Activity activity) {
		super(activity);
	}
}
