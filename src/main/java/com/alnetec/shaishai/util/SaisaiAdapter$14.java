/*
 * Posts the session token, login name and a target user name to Path.follow, and passes the raw
 * response to adapter.handler as message what 5.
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

class SaisaiAdapter$14 implements Runnable {
	
	final SaisaiAdapter adapter;

  	private final String id;

	    SaisaiAdapter$14(SaisaiAdapter saisaiadapter, String s)
	    {
	        adapter = saisaiadapter;
	        id = s;
		}
	 
	    public void run() {
			URL url = null;
			try {
				url = new URL(Path.follow);
			} catch (MalformedURLException e) {
				e.printStackTrace();
			}

			Map<String, String> map = new HashMap<String, String>();
			map.put("access_token", DemoApplication.getInstance().getToken());
			map.put("login", DemoApplication.getInstance().getUserName());
			// Unlike the favorite requests, the key here is to_username and the value is a user
			// name, not a post id.
			map.put("to_username", id);
			String httpString = HttpUtil.submitPostData(map, "utf-8", url);
			Log.e("关注", "httpString" + httpString);
			Message message = Message.obtain();
			// The matching removal in SaisaiAdapter$15 uses code 4.
			message.what = 5;
			message.obj = httpString;
			adapter.handler.sendMessage(message);
	    }
	//关注
}
