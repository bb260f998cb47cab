/*
 * On a thread started by checkZSG, this asks the server in one request whether the current user
 * has liked and collected the post and follows its owner. It then posts the raw reply as what 6,
 * which the handler parses to set the three buttons.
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

class IsZsgRunnable implements Runnable {

	final Me_shaishai_detail detail;
	private final String username;
	IsZsgRunnable(Me_shaishai_detail detail, String username) {
		this.detail = detail;
		this.username = username;
	}

	@Override
	public void run() {
		URL url = null;
		try {
			url = new URL(Path.isx);
		} catch (MalformedURLException e1) {
			e1.printStackTrace();
		}
		Map<String, String> params = new HashMap<String, String>();
		params.put("access_token", DemoApplication.getInstance().getToken());
		params.put("login", DemoApplication.getInstance().getUserName());
		// detail.shai_id is read when the thread runs, not when the runnable was created.
		params.put("shai_id", detail.shai_id);
		// Asks for the three states whose keys, zan, cang and following, handler case 6 reads
		// back.
		params.put("types", "zan,cang,following");
		params.put("username", username);
		String httpString = HttpUtil.submitPostData(params, "utf-8", url);
		Log.e("isZSG", "isZSG" + httpString);
		Message msg = new Message();
		msg.what = 6;
		msg.obj = httpString;
		detail.handler.sendMessage(msg);
	}
}
