/*
 * Posts a like for the given post on a thread started by dianzan, sending both the post id and
 * detail.id as shai_username. It then sends empty message 9, which makes the handler run
 * addAnimation.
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

class ZanRunnable implements Runnable {

	final Me_shaishai_detail detail;
	private final String saisaiid;
	ZanRunnable(Me_shaishai_detail detail, String saisaiid) {
		this.detail = detail;
		this.saisaiid = saisaiid;
	}

	@Override
	public void run() {
		URL url = null;
		try {
			url = new URL(Path.zan);
		} catch (MalformedURLException e1) {
			e1.printStackTrace();
		}
		Map<String, String> params = new HashMap<String, String>();
		params.put("access_token", DemoApplication.getInstance().getToken());
		params.put("login", DemoApplication.getInstance().getUserName());
		params.put("shai_id", saisaiid);
		// detail.id is read when the thread runs, not when the runnable was built.
		params.put("shai_username", detail.id);
		String httpString = HttpUtil.submitPostData(params, "utf-8", url);
		Log.e("dianzan", "dianzan" + httpString);
		Message.obtain();
		// Sent whatever the reply was, so the animation plays even if the request failed.
		detail.handler.sendEmptyMessage(9);
	}
}
