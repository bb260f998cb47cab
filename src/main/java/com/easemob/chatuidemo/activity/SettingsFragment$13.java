/*
 * Task that saves the address on the server. It reads login, access token and address from
 * DemoApplication only when run. SettingsFragment$15 is the listener that stores the chosen
 * province and city as that address.
 */
package com.easemob.chatuidemo.activity;

import com.easemob.chatuidemo.DemoApplication;
import com.renrizo.HttpUtil.HttpUtil;
import com.alnetec.information.util.LogUtil;
import com.alnetec.util.Path;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

/**
 * Posts the address held in DemoApplication, as SettingsFragment$1$3 does, and ignores the reply.
 */
class SettingsFragment$13 implements Runnable {
	final SettingsFragment fragment;
	/**
	 * One map per instance; repeated runs put the same three keys and replace the old values.
	 */
	Map<String, String> map ;
	SettingsFragment$13(SettingsFragment settingsfragment2) {
		super();
		this.fragment = settingsfragment2;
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
		map.put("address", DemoApplication.getInstance().getAddress());
		// Only key names reach the log, not the token value.
		LogUtil.d("person", "map:" + map.keySet());
		 HttpUtil.submitPostData(map, "utf-8", url);
	}
}
