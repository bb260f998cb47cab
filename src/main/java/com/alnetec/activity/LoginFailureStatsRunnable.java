/*
 * Reports a failed login to MobclickAgent under the event login1, with status failure, the error
 * code as text and the error message. The time since start is cast to int and sent both as the
 * event value and as its duration. For a start 1500 ms ago, both are 1500.
 */
package com.alnetec.activity;

import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

class LoginFailureStatsRunnable implements Runnable {
	final HXLoginActivity activity;
	private final long start;
	private final int code;
	private final String message;
	LoginFailureStatsRunnable(final HXLoginActivity activity, final long start, final int code, final String message) {
		this.activity = activity;
		this.start = start;
		this.code = code;
		this.message = message;
	}

	@Override
	public void run() {
		long costTime = System.currentTimeMillis() - start;
		Map<String, String> params = new HashMap<String, String>();
		params.put("status", "failure");
		params.put("error_code", code + "");
		params.put("error_description", message);
		MobclickAgent.onEventValue(activity, "login1", params, (int) costTime);
		MobclickAgent.onEventDuration(activity, "login1", (int) costTime);
	}
}
