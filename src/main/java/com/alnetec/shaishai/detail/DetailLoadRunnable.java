/*
 * Fetches one post's detail off the main thread. It posts the token, the post id and the user name
 * to the detail endpoint, then hands the raw reply to Load_ZW_Shai.handler as a what=1 message,
 * which ShaiDetailHandler parses and shows.
 */
package com.alnetec.shaishai.detail;

import android.os.Message;
import android.util.Log;

import com.easemob.chatuidemo.DemoApplication;
import com.renrizo.HttpUtil.HttpUtil;
import com.alnetec.util.Path;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

/**
 * 加载详情数据
 *
 */
class DetailLoadRunnable implements Runnable {
	Load_ZW_Shai outer;
	public DetailLoadRunnable(Load_ZW_Shai outer){
		this.outer=outer;
	}
	@Override
	public void run() {
		// Read when the thread runs, so it is the id stored by the most recently built
		// Load_ZW_Shai.
		String shai_id=Load_ZW_Shai.shai_id;
		URL url = null;
		try {
			url = new URL(Path.HOT_SHAI_DETAIL);
		} catch (MalformedURLException e1) {
			e1.printStackTrace();
		}
		Map<String, String> map = new HashMap<String, String>();
		map.put("access_token", DemoApplication.getInstance().getToken());
		map.put("shai_id", shai_id);
		map.put("login", DemoApplication.getInstance().getUserName());
		String httpString = HttpUtil.submitPostData(map, "utf-8", url);
		Log.e("detail", httpString);
		Message msg = Message.obtain();
		msg.what = 1;
		msg.obj = httpString;
		// The reply goes through the handler so that parsing and view binding happen on the
		// handler's thread, not on this one.
		Load_ZW_Shai.handler.sendMessage(msg);
	}
}
