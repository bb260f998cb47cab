package com.alnetec.shaishai.util;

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
 * Sends the delete request for one saved post and hands the raw reply to the adapter's handler as
 * message 0, the only code it acts on, with the post's shai_id in the message's data.
 */
class DeleteCangRunnable implements Runnable {
	final SaveListAdapter adapter;
	private final String saishaiId;

	DeleteCangRunnable(SaveListAdapter saveListAdapter, String shaiId) {
		adapter = saveListAdapter;
		saishaiId = shaiId;
	}

	@Override
	public void run() {
		URL url = null;
		try {
			url = new URL(Path.deletecang);
		} catch (MalformedURLException e1) {
			e1.printStackTrace();
		}
		// The token and login are read from the application when the request runs, not when the
		// runnable is built.
		Map<String, String> hashmap = new HashMap<String, String>();
		hashmap.put("access_token", DemoApplication.getInstance().getToken());
		hashmap.put("login", DemoApplication.getInstance().getUserName());
		hashmap.put("shai_id", saishaiId);
		String deletecang = HttpUtil.submitPostData(hashmap, "utf-8", url);
		Log.e("", "取消收藏" + deletecang);
		Message msg = Message.obtain();
		msg.what = 0;
		msg.obj = deletecang;
		msg.getData().putString("shai_id", saishaiId);
		adapter.handler.sendMessage(msg);
	}
}
