/*
 * Posts a request to add the given post to the current user's collection, on a thread started by
 * addcang. The reply is only logged and no message goes to the handler, so nothing on screen
 * changes from the reply.
 */
package com.alnetec.shaishai.detail;

import android.util.Log;

import com.easemob.chatuidemo.DemoApplication;
import com.renrizo.HttpUtil.HttpUtil;
import com.alnetec.util.Path;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

class AddCangRunnable implements Runnable {

	final Me_shaishai_detail detail;
	private final String saisaiid;
	AddCangRunnable(Me_shaishai_detail detail, String saisaiid) {
		this.detail = detail;
		this.saisaiid = saisaiid;
	}

	@Override
	public void run() {
		URL url = null;
		try {
			url = new URL(Path.addcang);
		} catch (MalformedURLException e1) {
			e1.printStackTrace();
		}
		Map<String, String> params = new HashMap<String, String>();
		params.put("access_token", DemoApplication.getInstance().getToken());
		params.put("login", DemoApplication.getInstance().getUserName());
		// The id is fixed when the runnable is built, so a later change to shai_id does not alter
		// a request that has already been created.
		params.put("shai_id", saisaiid);
		String addcang = HttpUtil.submitPostData(params, "utf-8", url);
		Log.e("","添加收藏"+addcang);
		
	}
}
