/*
 * Background thread that posts the profile query for the current user and passes the raw response
 * to the activity's handler as what 101, where LoginResultHandler parses it. The request sends the
 * entered number as conditions, along with the stored login name and access token. It therefore
 * depends on code 1 having already stored the token. A malformed URL is only printed, so no
 * message is sent.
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

class QueryThread extends Thread {
	final HXLoginActivity activity;
	
	public QueryThread(final HXLoginActivity activity){
		this.activity = activity;
	}
	
	public void run() {
		Map<String, String> map = new HashMap<String, String>();
		map.put("conditions",activity.currentUsername);
		map.put("login", DemoApplication.getInstance().getUserName());
		map.put("access_token", DemoApplication.getInstance().getToken());
		Log.i("map", "conditions=" + map.get("conditions") + ", login=" + map.get("login"));
		try {
			URL url = new URL(Path.query);
			String info = HttpUtil.submitPostData(map, "utf-8", url);
			Log.i("result", info);
			Message msg = Message.obtain();
			msg.what = 101;
			msg.obj = info;

			activity.handler.sendMessage(msg);

		} catch (MalformedURLException e) {
			e.printStackTrace();
		}
	};
}
