/*
 * Posts an unlike request for the given post on a thread started by canceldianzan, logs the reply
 * and then sends empty message 10 so the handler re-enables the like area. iszan is not changed
 * here.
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

class DeleteZanRunnable implements Runnable {

	final Me_shaishai_detail detail;
	private final String shaishaiid;
	DeleteZanRunnable(Me_shaishai_detail detail, String shaishaiid) {
		this.detail = detail;
		this.shaishaiid = shaishaiid;
	}
	@Override
	public void run() {
		URL url = null;
		try {
			url = new URL(Path.deletezan);
		} catch (MalformedURLException e1) {
			e1.printStackTrace();
		}
		Map<String, String> params = new HashMap<String, String>();
		params.put("access_token", DemoApplication.getInstance().getToken());
		params.put("login", DemoApplication.getInstance().getUserName());
		// The post id is captured at construction; unlike the like request, no shai_username is
		// sent.
		params.put("shai_id", shaishaiid);
		String deletestring = HttpUtil.submitPostData(params, "utf-8", url);
		Log.e("","取消赞"+deletestring);
		Message.obtain();
		// Sent whether or not the request succeeded, so the like area becomes clickable again even
		// after a failed call.
		detail.handler.sendEmptyMessage(10);
		
	}
}
