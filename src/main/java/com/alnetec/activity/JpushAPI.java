package com.alnetec.activity;

import android.app.NotificationManager;
import android.content.Context;

/**
 * The app's handle on its push service: initialSDK starts it for a context, dismiss takes down the
 * push notifications it has shown, and addinitstate records whether it is set up.
 */
public class JpushAPI {
	private static JpushAPI instance;
	private Context context;
	private boolean initstate;

	public static synchronized JpushAPI getInstance() {
		if (instance == null) {
			instance = new JpushAPI();
		}
		return instance;
	}

	public void initialSDK(Context context) {
		this.context = context.getApplicationContext();
		addinitstate(true);
	}

	public void dismiss() {
		if (context != null) {
			((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).cancelAll();
		}
	}

	public void addinitstate(boolean initstate) {
		this.initstate = initstate;
	}
}
