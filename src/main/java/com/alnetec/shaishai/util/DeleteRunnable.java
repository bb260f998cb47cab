/*
 * Runs off the UI thread and posts the user's token, login name and a post id to the
 * Path.deletecang URL. It then hands the raw response to the adapter's handler, which reads it on
 * the handler's thread.
 */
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

class DeleteRunnable implements Runnable {
	final ConfirmClickListener owner;

	DeleteRunnable(ConfirmClickListener owner, String s) {
		this.owner = owner;
		this.saisaiid = s;
	}

	private final String saisaiid;

	@Override
	public void run() {
		URL url = null;
		try {
			url = new URL(Path.deletecang);
		} catch (MalformedURLException e) {
			e.printStackTrace();
		}
		Map<String, String> map = new HashMap<String, String>();
		map.put("access_token", DemoApplication.getInstance().getToken());
		map.put("login", DemoApplication.getInstance().getUserName());
		map.put("shai_id", saisaiid);
		String deletecang = HttpUtil.submitPostData(map, "utf-8", url);
		Log.e("", "取消收藏" + deletecang);
		Message msg = Message.obtain();
		msg.what = 0;
		msg.obj = deletecang;
		// The id travels in the message's data bundle, so the handler can find the row by id even
		// if positions have shifted since the tap.
		msg.getData().putString("shai_id", saisaiid);
		owner.listener.adapter.handler.sendMessage(msg);
	}
}
