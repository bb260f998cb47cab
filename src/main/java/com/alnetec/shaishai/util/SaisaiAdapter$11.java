/*
 * Posts the session token, login name, post id, user name and a fixed types list to the Path.isx
 * endpoint, then hands the raw response text to adapter.handler as message what 1.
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

class SaisaiAdapter$11 implements Runnable {
	
	final SaisaiAdapter adapter;

	private final String saisaiId;

	private final String username;

	    SaisaiAdapter$11(SaisaiAdapter saisaiadapter, String s, String s1)
	    {
	        adapter = saisaiadapter;
	        saisaiId = s;
	        username = s1;
		}
	 
	    public void run() {
			URL url = null;
			try {
				url = new URL(Path.isx);
			} catch (MalformedURLException e) {
				e.printStackTrace();
			}

			Map<String, String> map = new HashMap<String, String>();
			map.put("access_token", DemoApplication.getInstance().getToken());
			map.put("login", DemoApplication.getInstance().getUserName());
			map.put("shai_id", saisaiId);
			// The three types go as one comma-separated value in a single field.
			map.put("types", "zan,cang,following");
			map.put("username", username);
			String httpString = HttpUtil.submitPostData(map, "utf-8", url);
			Log.e("isZSG", "isZSG" + httpString);
			// Message.obtain reuses a pooled message; what 1 lets the handler tell this reply
			// apart from the other requests, which use 2 to 5.
			Message message = Message.obtain();
			message.what = 1;
			message.obj = httpString;
			adapter.handler.sendMessage(message);
	    }

}
