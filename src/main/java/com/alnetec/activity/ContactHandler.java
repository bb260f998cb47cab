package com.alnetec.activity;

import android.os.Handler;
import android.os.Message;

/**
 * This handler is created with the activity, so it uses the main looper. SaveRemarkRunnable sends
 * what=1 here, but handleMessage does nothing.
 */
class ContactHandler extends Handler {
	
	ContactlistActivity activity;
	
	ContactHandler(ContactlistActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
	}
}
