/*
 * Reports a successful login to MobclickAgent under login1 with status success. The time since
 * start, cast to int, is sent as both the event value and the duration.
 */
package com.alnetec.activity;

import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

class LoginSuccessStatsRunnable implements Runnable {
	final HXLoginActivity activity;
	private final long start;
	LoginSuccessStatsRunnable(final HXLoginActivity activity, final long start) {
		this.activity = activity;
		this.start = start;
	}

	@Override
	public void run() {
		long costTime = System.currentTimeMillis() - start;
		Map<String, String> params = new HashMap<String, String>();
		params.put("status", "success");
		MobclickAgent.onEventValue(activity, "login1", params, (int) costTime);
		MobclickAgent.onEventDuration(activity, "login1", (int) costTime);
	}
}
