/*
 * Posts the session token, login name and target user name to Path.deletefollow, then forwards the
 * raw response to adapter.handler as message what 4.
 */
package com.alnetec.shaishai.util;

import android.os.Message;
import android.util.Log;

import com.easemob.chatuidemo.DemoApplication;
import com.renrizo.HttpUtil.HttpUtil;
import com.alnetec.util.Path;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

class SaisaiAdapter$15 implements Runnable {
	
	final SaisaiAdapter adapter;

	private final String id;

	SaisaiAdapter$15(SaisaiAdapter saisaiadapter, String s)
	    {
	        adapter = saisaiadapter;
	        id = s;
		}
	public void run() {
		URL url = null;
		try {
			url = new URL(Path.deletefollow);
		} catch (MalformedURLException e) {
			e.printStackTrace();
		}

		Map<String, String> map = new HashMap<String, String>();
		map.put("access_token", DemoApplication.getInstance().getToken());
		map.put("login", DemoApplication.getInstance().getUserName());
		// The parameters match the follow request in SaisaiAdapter$14, so the two differ only in
		// endpoint and message code.
		map.put("to_username", id);
		String httpString = HttpUtil.submitPostData(map, "utf-8", url);
		Log.e("cancel", "httpString" + httpString);
		Message message = Message.obtain();
		message.what = 4;
		message.obj = httpString;
		adapter.handler.sendMessage(message);
	}

}
