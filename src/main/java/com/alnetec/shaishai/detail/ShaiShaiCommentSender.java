/*
 * Posts one comment form from a background thread and hands the raw reply string to
 * ShaiShaiComment's static handler for display.
 */
package com.alnetec.shaishai.detail;

import android.os.Message;

import com.easemob.chatuidemo.DemoApplication;
import com.renrizo.HttpUtil.HttpUtil;
import com.alnetec.util.Path;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

class ShaiShaiCommentSender implements Runnable {

	final ShaiShaiComment comment;

	ShaiShaiCommentSender(ShaiShaiComment comment) {
		this.comment = comment;
	}

	@Override
	public void run() {
		URL url = null;
		try {
			// If Path.pin is malformed, url stays null and the post still goes ahead with it.
			url = new URL(Path.pin);
		} catch (MalformedURLException e1) {
			e1.printStackTrace();
		}
		Map<String, String> map = new HashMap<String, String>();

		// The login and token come from the application-wide DemoApplication instance; the other
		// fields come from the ShaiShaiComment.
		map.put("login", DemoApplication.getInstance().getUserName());
		map.put("access_token", DemoApplication.getInstance().getToken());
		map.put("shai_id", comment.shaishaiId);
		map.put("message", comment.editstr);
		map.put("shai_username", comment.shai_username);
		String str = HttpUtil.submitPostData(map, "utf-8", url);
		Message msg = new Message();
		msg.obj = str;
		msg.what = 1;
		// The handler delivers the reply on its own Looper's thread, where the toast is shown; it
		// does not inspect what.
		ShaiShaiComment.handler.sendMessage(msg);
	}

}
