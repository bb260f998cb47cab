/*
 * Asks the server by POST how the logged-in user relates to the viewed user. The raw response goes
 * to the handler as message 5, where the following flag sets the follow button text.
 */
package com.alnetec.activity;

import android.os.Message;
import android.util.Log;

import com.easemob.chatuidemo.DemoApplication;
import com.renrizo.HttpUtil.HttpUtil;
import com.alnetec.util.Path;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

class RelationTask implements Runnable {
	final ShaiShaiPersonActivity activity;

	RelationTask(ShaiShaiPersonActivity activity){
		this.activity = activity;
	}

	@Override
	public void run(){
		URL url = null;
		try {
			url = new URL(Path.isx);
		} catch (MalformedURLException e) {
			e.printStackTrace();
		}

		Map<String, String> map = new HashMap<String, String>();
		map.put("access_token", DemoApplication.getInstance().getToken());
		map.put("login", DemoApplication.getInstance().getUserName());
		// Three relation types are requested in one call, but the handler reads only
		// data.following.
		map.put("types", "zan,cang,following");
		map.put("username", activity.username);

		String httpString = null;
		httpString = HttpUtil.submitPostData(map, "utf-8", url);
		Log.e("", "isZSG" + httpString);

		// Unlike the profile task, this message is sent even when the response is null.
		Message msg = Message.obtain();
		msg.what = 5;
		msg.obj = httpString;
		activity.handler.sendMessage(msg);
	}
}
