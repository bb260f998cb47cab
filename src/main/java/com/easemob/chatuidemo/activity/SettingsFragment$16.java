/*
 * Runnable that posts the sex code to Path.edit and reports through fragment.handler. A status of
 * "200" gives message 5 with the raw reply, and any other status gives 4 with the raw reply. A
 * reply that is not JSON, or lacks status, gives 4 with the exception message.
 */
package com.easemob.chatuidemo.activity;

import android.os.Message;
import android.util.Log;

import com.easemob.chatuidemo.DemoApplication;
import com.renrizo.HttpUtil.HttpUtil;
import com.alnetec.util.Path;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

class SettingsFragment$16 implements Runnable {

	final SettingsFragment fragment;
	/**
	 * Sent unchanged as the sex field, for example "1", the code SettingsFragment$2$1$1 stores for
	 * male.
	 */
	private final String index;

	SettingsFragment$16(SettingsFragment settingsfragment, String index) {
		super();
		this.fragment = settingsfragment;
		this.index = index;
	}

	@Override
	public void run()
	{
		URL url;		
		try {
			url = new URL(Path.edit);
			Map<String, String> map = new HashMap<String, String>();
			map.put("login", DemoApplication.getInstance().getUserName());
			map.put("access_token", DemoApplication.getInstance().getToken());
			map.put("sex", index);
			
			Log.e("MAP", map.keySet().toString());
			String http = HttpUtil.submitPostData(map, "utf-8", url);
			JSONObject json = new JSONObject(http);
			// Status is compared as text, so only the exact string "200" counts as success.
			if(json.getString("status").equals("200"))
			{
				Log.e("RES", http);
				Message msg = Message.obtain();
				msg.obj = http;
				msg.what = 5;
				this.fragment.handler.sendMessage(msg);
			}else {
				Message msg = Message.obtain();
				msg.obj = http;
				msg.what = 4;
				this.fragment.handler.sendMessage(msg);
			}
		} catch (MalformedURLException e) {
			// A malformed Path.edit ends the task here without sending any message.
			e.printStackTrace();
		} catch (JSONException e) {
			e.printStackTrace();
			Message msg = Message.obtain();
			msg.obj = e.getMessage();
			msg.what = 4;
			this.fragment.handler.sendMessage(msg);
		}
		
	}
}
