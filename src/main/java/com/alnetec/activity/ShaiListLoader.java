/*
 * Loads one page of the viewed user's posts with a GET and posts the body as message 2, which
 * appends the rows to the activity's list. The offset is fixed at construction, so each page needs
 * a new loader.
 */
package com.alnetec.activity;

import android.os.Message;
import android.util.Log;

import com.easemob.chatuidemo.DemoApplication;
import com.renrizo.HttpUtil.HeadHttpUtils;
import com.alnetec.util.Path;

import java.io.IOException;

class ShaiListLoader implements Runnable {
	final ShaiShaiPersonActivity activity;
	private final int start;
	private String data;

	ShaiListLoader(ShaiShaiPersonActivity activity, int start){
		this.activity = activity;
		this.start = start;
	}

	@Override
	public void run(){
		try {
			// Page size is fixed at 10, matching skipt and the handler's full-page test. end_time
			// is the current time, and skip is the offset, for example 20 for the third page.
			String path = Path.shais_list + "?login=" + DemoApplication.getInstance().getUserName()
					+ "&isall=true"
					+ "&otherusername="
					+ activity.username + "&access_token="
					+ DemoApplication.getInstance().getToken() + "&start_time=0&end_time="
					+ System.currentTimeMillis() + "&limit=" + "10" + "&skip=" + start;
			data = HeadHttpUtils.getEntity(path);
			Log.e("shaishai person", "other_person = " + data);
			Message message = new Message();
			message.what = 2;
			message.obj = data;
			activity.handler.sendMessage(message);
		} catch (IOException e) {
			e.printStackTrace();
		}

	};
}
