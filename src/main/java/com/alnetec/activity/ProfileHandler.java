/*
 * Handler that findView stores as mHandler. For what 0 it casts the message object to JSONObject,
 * so a payload of another type throws ClassCastException, and it checks for a nickname key.
 */
package com.alnetec.activity;

import android.os.Handler;
import android.os.Message;

import org.json.JSONObject;

class ProfileHandler extends Handler {
	final HXLoginActivity activity;
	ProfileHandler(final HXLoginActivity activity) {
		this.activity = activity;
	}

	public void handleMessage(Message msg) {

		if (msg.what == 0) {
			JSONObject jsonObject = (JSONObject) msg.obj;
			if (jsonObject.has("nickname")) {
				
			}
		} else {

		}
	}
}
