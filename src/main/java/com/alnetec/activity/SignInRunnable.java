/*
 * Sends the sign-in POST off the main thread and passes the raw response text to the activity's
 * handler as what 1. The form sends the login name and password stored in the application, not the
 * text fields, so those values must be set before the thread starts.
 */
package com.alnetec.activity;

import android.os.Message;
import android.util.Log;

import com.easemob.chatuidemo.DemoApplication;
import com.renrizo.HttpUtil.HttpUtil;
import com.alnetec.util.Path;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

class SignInRunnable implements Runnable {
	final HXLoginActivity activity;
	SignInRunnable(final HXLoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		URL url = null;
		try {
			url = new URL(Path.signinpost);
		} catch (MalformedURLException e) {
			e.printStackTrace();
		}
		Map<String, String> map = new HashMap<String, String>();
		
		map.put("login", DemoApplication.getInstance().getUserName());
		map.put("password", DemoApplication.getInstance().getPassword());

		Log.i("loginmap", "login=" + map.get("login"));

		final String loginInfo = HttpUtil.submitPostData(map, "utf-8", url);
		Message msg = new Message();
		msg.obj = loginInfo;
		msg.what = 1;
		activity.handler.sendMessage(msg);
	}
}
