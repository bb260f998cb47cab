/*
 * Sends a follow request on its own thread, started by add_guan, with the current user's token and
 * login and detail.id as to_username. It then posts what 5 with the raw reply, which sets the
 * follow button to its followed state.
 */
package com.alnetec.shaishai.detail;

import android.os.Message;
import android.util.Log;

import com.easemob.chatuidemo.DemoApplication;
import com.renrizo.HttpUtil.HttpUtil;
import com.alnetec.util.Path;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

class FollowRunnable implements Runnable {

	final Me_shaishai_detail detail;
	FollowRunnable(Me_shaishai_detail detail) {
		this.detail = detail;
	}

	@Override
	public void run() {
		URL url = null;
		try {
			// If Path.follow is malformed, the error is only printed and a null url is passed to
			// submitPostData.
			url = new URL(Path.follow);
		} catch (MalformedURLException e2) {
			e2.printStackTrace();
		}
		Map<String, String> params = new HashMap<String, String>();
		params.put("access_token", DemoApplication.getInstance().getToken());
		params.put("login", DemoApplication.getInstance().getUserName());
		params.put("to_username", detail.id);
		String httpString = HttpUtil.submitPostData(params, "utf-8", url);
		Log.e("关注", "httpString" + httpString);
		Message msg = new Message();
		// What 5 is sent whether or not the request succeeded, and the handler does not read obj.
		msg.what = 5;
		msg.obj = httpString;
		detail.handler.sendMessage(msg);
	}
}
