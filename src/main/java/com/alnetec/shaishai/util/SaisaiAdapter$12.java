/*
 * Posts the session token, login name and a post id to Path.deletecang and sends the raw response
 * to adapter.handler as message what 2; the handler, not this runnable, reads the reply.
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

class SaisaiAdapter$12 implements Runnable {
	
	final SaisaiAdapter adapter;

	private final String saisaiId;

	    SaisaiAdapter$12(SaisaiAdapter saisaiadapter, String s)
	    {
	        adapter = saisaiadapter;
	        saisaiId = s;
		}
	public void run() {
		URL url = null;
		try {
			url = new URL(Path.deletecang);
		} catch (MalformedURLException e) {
			e.printStackTrace();
		}

		Map<String, String> map = new HashMap<String, String>();
		map.put("access_token", DemoApplication.getInstance().getToken());
		map.put("login", DemoApplication.getInstance().getUserName());
		map.put("shai_id", saisaiId);
		String deletecang = HttpUtil.submitPostData(map, "utf-8", url);
		Log.e("", "取消收藏" + deletecang);
		// The reply is forwarded unparsed, so an empty or error response reaches the handler the
		// same way a success does.
		Message message = Message.obtain();
		message.what = 2;
		message.obj = deletecang;
		adapter.handler.sendMessage(message);
	}

}
