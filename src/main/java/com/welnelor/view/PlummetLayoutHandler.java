/*
 * Handler that invalidates its PlummetLayout on every message, ignoring the message's contents.
 */
package com.welnelor.view;

import android.os.Handler;
import android.os.Message;

class PlummetLayoutHandler extends Handler {
	
	private PlummetLayout layout;
	PlummetLayoutHandler(PlummetLayout view) {
		this.layout = view;
	}
	@Override
	public void handleMessage(Message msg) {
		layout.invalidate();
	}
}
