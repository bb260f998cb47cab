/*
 * Profile update for the hobbies field. It uses the same Path.edit endpoint and login/access_token
 * pair as the address, sex, birthday, photo and nick updates. No message is sent back to the
 * fragment's handler.
 */
package com.easemob.chatuidemo.activity;

import android.util.Log;

import com.easemob.chatuidemo.DemoApplication;
import com.renrizo.HttpUtil.HttpUtil;
import com.alnetec.information.util.LogUtil;
import com.alnetec.util.Path;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

 /**
  * 功能或用途：编辑标签的网络请求         <br>
  */
class SettingsFragment$12 implements Runnable
{
	/**
	 * Posts the hobbies held in DemoApplication to Path.edit and only logs the server reply.
	 */
	final SettingsFragment fragment;
	/**
	 * Built once in the constructor and refilled on each run; the same three keys are put every
	 * time, so a second run overwrites rather than adds.
	 */
	Map<String, String> map ;
	
	SettingsFragment$12(SettingsFragment settingsfragment) 
	{
		super();
		fragment = settingsfragment;
		map = new HashMap<String, String>();
	}
	@Override
	public void run()
	{
		URL url = null;
		try {
			url = new URL(Path.edit);
		} catch (MalformedURLException e1) {
			e1.printStackTrace();
		}
		map.put("login", DemoApplication.getInstance().getUserName());
		map.put("access_token", DemoApplication.getInstance().getToken());
		// getHobbis() is read when run executes, not when the task is created, so the value sent
		// is whatever DemoApplication holds at that moment.
		map.put("hobbies", DemoApplication.getInstance().getHobbis());
		LogUtil.d("person", "map:" + map.keySet());
		String http = HttpUtil.submitPostData(map, "utf-8", url);
		Log.i("hobby", http);
	}
}
