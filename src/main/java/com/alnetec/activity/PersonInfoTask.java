/*
 * Fetches the viewed user's profile statistics with a GET carrying login, target username and
 * token. The body is posted as message 0 for the handler to fill the header views.
 */
package com.alnetec.activity;

import android.os.Message;
import android.util.Log;

import com.easemob.chatuidemo.DemoApplication;
import com.renrizo.HttpUtil.HeadHttpUtils;
import com.alnetec.util.Path;

import java.io.IOException;

class PersonInfoTask implements Runnable {
	final ShaiShaiPersonActivity activity;
	private String personUrl;

	PersonInfoTask(ShaiShaiPersonActivity activity){
		this.activity = activity;
	}

	@Override
	public void run(){
		try {
			String path = Path.stat + "?login=" + DemoApplication.getInstance().getUserName()
					+ "&username=" + activity.username
					+ "&access_token=" + DemoApplication.getInstance().getToken();
			personUrl = HeadHttpUtils.getEntity(path);
		} catch (IOException e) {			
			e.printStackTrace();
		}
		Log.e("shaishai person", "personUrl = " + personUrl);
		// On IOException or a null body nothing is sent, so the header keeps its earlier values.
		if (personUrl != null) {
			Message msg = Message.obtain();
			msg.obj = personUrl;
			msg.what = 0;
			activity.handler.sendMessage(msg);
		}
	}
}
