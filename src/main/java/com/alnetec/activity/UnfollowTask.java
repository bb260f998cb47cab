/*
 * Sends an unfollow request for the viewed user and hands the raw response to the handler as
 * message 8. On status 200 that case clears isguanzhu, resets the button text and lowers the
 * follower count by one.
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

class UnfollowTask implements Runnable {
	final ShaiShaiPersonActivity activity;

	UnfollowTask(ShaiShaiPersonActivity activity){
		this.activity = activity;
	}

	@Override
	public void run(){
		URL url = null;
		try {
			// A malformed URL leaves url null, and the post still runs with it.
			url = new URL(Path.deletefollow);
		} catch (MalformedURLException e) {
			e.printStackTrace();
		}
		Map<String, String> map = new HashMap<String, String>();
		map.put("access_token", DemoApplication.getInstance().getToken());
		map.put("login", DemoApplication.getInstance().getUserName());
		map.put("to_username", activity.username);
		String httpString = HttpUtil.submitPostData(map, "utf-8", url);
		Log.e("关注", "httpString" + httpString);
		Message msg = new Message();
		msg.what = 8;
		msg.obj = httpString;
		activity.handler.sendMessage(msg);
	}
}
