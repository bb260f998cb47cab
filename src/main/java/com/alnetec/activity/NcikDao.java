package com.alnetec.activity;

import android.content.Context;
import android.util.Log;

import com.alnetec.util.Path;
import com.easemob.chatuidemo.DemoApplication;
import com.renrizo.HttpUtil.HttpUtil;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

/**
 * The remarks the user gives contacts (tname: the contact's 鸟人号, talias: the remark), kept in the
 * server's friends table (Path.create_nick, Path.update_nick); SelectContanctNcik loads them back
 * (Path.getcontanctnicks). Each write runs off the calling thread.
 */
public class NcikDao {
	public NcikDao(Context context) {
	}

	/** Changes the remark of a contact that has one. */
	public void upDateNick(String username, String nick) {
		post(Path.update_nick, username, nick);
	}

	/** Gives a contact its first remark. */
	public void insertNick(String username, String nick) {
		post(Path.create_nick, username, nick);
	}

	private void post(final String path, String username, String nick) {
		final Map<String, String> map = new HashMap<String, String>();
		map.put("login", DemoApplication.getInstance().getUserName());
		map.put("access_token", DemoApplication.getInstance().getToken());
		map.put("tname", username);
		map.put("talias", nick);
		new Thread() {
			public void run() {
				try {
					Log.i("nick_result", HttpUtil.submitPostData(map, "utf-8", new URL(path)));
				} catch (MalformedURLException e) {
					e.printStackTrace();
				}
			}
		}.start();
	}
}
