/*
 * Runnable that sends the uploaded avatar key to Path.edit as the photo field and reports to
 * fragment.handler. A status of "200" stores the reply's data field as the photo and sends message
 * 5 with the raw reply. Any other status sends 4 with the raw reply.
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

class SettingsFragment$10 implements Runnable {

	final SettingsFragment fragment;

	SettingsFragment$10(SettingsFragment settingsfragment) {
		super();
		this.fragment = settingsfragment;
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
			// This is the key SettingsFragment$1$1 stored after a successful upload.
			map.put("photo", this.fragment.key);
			Log.e("MAP", map.keySet().toString());
			String http = HttpUtil.submitPostData(map, "utf-8", url);
			JSONObject json = new JSONObject(http);
			if(json.getString("status").equals("200"))
			{
				//保存服务器端返回的图片地址
				DemoApplication.getInstance().setPhoto(json.getString("data"));
				Log.e("RES", http);
				// The photo is already saved by this point, so whatever handles message 5 reads
				// the new value from DemoApplication.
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
			e.printStackTrace();
		} catch (JSONException e) {
			// A reply that is not JSON, or that lacks status or data, sends 4 with the exception
			// text. A malformed Path.edit sends no message at all.
			e.printStackTrace();
			Message msg = Message.obtain();
			msg.obj = e.getMessage();
			msg.what = 4;
			this.fragment.handler.sendMessage(msg);
		}
	}
}
