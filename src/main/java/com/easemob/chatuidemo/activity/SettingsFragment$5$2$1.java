/*
 * Runnable that saves a new nickname. It adds login, access token and the given nick to the
 * caller's map, posts the map to Path.edit and forwards the raw reply to fragment.handler as
 * message 4.
 */
package com.easemob.chatuidemo.activity;

import android.os.Message;

import com.easemob.chatuidemo.DemoApplication;
import com.renrizo.HttpUtil.HttpUtil;
import com.alnetec.information.util.LogUtil;
import com.alnetec.util.Path;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Map;

  class SettingsFragment$5$2$1 implements Runnable {

	final SettingsFragment$5$2 outer;
	private final Map map;
	private final String nick;

	SettingsFragment$5$2$1(SettingsFragment$5$2 outerown, Map map, String nick) {
		super();
		this.outer = outerown;
		// The map comes from the caller, so any keys already in it are posted as well, unless the
		// three puts in run overwrite them.
		this.map = map;
		this.nick = nick;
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
		map.put("nick", nick);
		LogUtil.d("", "map:" + map.keySet());
		String http =  HttpUtil.submitPostData(map, "utf-8", url);
		Message msg = new Message();
    	msg.obj = http;
    	// Unlike SettingsFragment$10 and $16, the reply is not parsed here; message 4 carries it
    	// whatever its status.
    	msg.what = 4;
    	this.outer.owner.fragment.handler.sendMessage(msg);
	}
}
