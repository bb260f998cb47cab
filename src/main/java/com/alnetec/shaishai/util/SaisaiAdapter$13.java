/*
 * Posts the session token, login name and a post id to Path.addcang and passes the raw response to
 * adapter.handler as message what 3, the counterpart of the what 2 removal request.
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

class SaisaiAdapter$13 implements Runnable {
	
	final SaisaiAdapter adapter;

	private final String saisaiId;

	    SaisaiAdapter$13(SaisaiAdapter saisaiadapter, String s)
	    {
	        adapter = saisaiadapter;
	        saisaiId = s;
		}
	public void run() {
		URL url = null;
		try {
			url = new URL(Path.addcang);
		} catch (MalformedURLException e) {
			e.printStackTrace();
		}

		Map<String, String> map = new HashMap<String, String>();
		map.put("access_token", DemoApplication.getInstance().getToken());
		map.put("login", DemoApplication.getInstance().getUserName());
		map.put("shai_id", saisaiId);
		String addcang = HttpUtil.submitPostData(map, "utf-8", url);
		Log.e("", "添加收藏" + addcang);
		// Only the endpoint and this code differ from SaisaiAdapter$12, so the handler must key on
		// what to tell an add from a removal.
		Message message = Message.obtain();
		message.what = 3;
		message.obj = addcang;
		adapter.handler.sendMessage(message);
	}

}
