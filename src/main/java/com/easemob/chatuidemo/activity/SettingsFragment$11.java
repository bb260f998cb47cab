/*
 * Runnable that fetches an upload token from the uptoken endpoint under Path.commonpath and passes
 * it to fragment.handler as message 3. Every outcome ends in message 3: it carries the reply's
 * data field, or "" when the request throws IOException or the reply cannot be parsed.
 */
package com.easemob.chatuidemo.activity;

import android.os.Message;
import android.util.Log;

import com.renrizo.HttpUtil.HeadHttpUtils;
import com.alnetec.util.Path;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

class SettingsFragment$11 implements Runnable
{
	final SettingsFragment fragment;
	SettingsFragment$11(SettingsFragment settingsfragment) {
		super();
		this.fragment = settingsfragment;
	}

	@Override
	public void run()
	{
		String path;
		String state = "";
		try
		{
			 path =Path.commonpath+ "uptoken?"+"scope="+"alnetec"+"&key=";
			 Log.i("path", path);
			 state = HeadHttpUtils.getEntity(path);
			 JSONObject json = null;
			// Stays "" if parsing fails; for example, a reply without data still produces message
			// 3 with an empty obj.
			String map = "";
			try {
				json = new JSONObject(state);
				map = json.getString("data");
			} catch (JSONException e) {
				e.printStackTrace();
			}
			Message msg = new Message();
			msg.obj = map;
			msg.what = 3;
			this.fragment.handler.sendMessage(msg);
		} catch (IOException e) {
			e.printStackTrace();
			Message msg = new Message();
			msg.obj = "";
			msg.what = 3;
			this.fragment.handler.sendMessage(msg);
		}
	}
}
