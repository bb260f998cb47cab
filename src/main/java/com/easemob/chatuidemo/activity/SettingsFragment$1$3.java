/*
 * Runnable that reads the login, access token and address from DemoApplication when it runs, posts
 * them to Path.edit and discards the reply.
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

class SettingsFragment$1$3 implements Runnable {

	final SettingsFragment$1 outer;
	/**
	 * The map is created once per instance. Each run puts the same three keys, so a repeated run
	 * replaces the earlier values rather than adding entries.
	 */
	Map<String, String> map ;

	SettingsFragment$1$3(SettingsFragment$1 outerown) {
		super();
		this.outer = outerown;
		map = new HashMap<String, String>();
	}

	@Override
	public void run() {
		URL url = null;
		try {
			url = new URL(Path.edit);
		} catch (MalformedURLException e1) {
			e1.printStackTrace();
		}
		map.put("login", DemoApplication.getInstance().getUserName());
		map.put("access_token", DemoApplication.getInstance().getToken());
		map.put("address", DemoApplication.getInstance().getAddress());
		// Only the key names are logged, not the token itself.
		LogUtil.d("person", "map:" + map.keySet());
		 HttpUtil.submitPostData(map, "utf-8", url);
	}
}
