/*
 * Fetches one page of likes for Me_ZanActivity with skip=start and passes the body to the
 * activity's handler. isshaishai chooses between Path.zans_read, which also needs a shai_id extra
 * in the intent, and Path.zanlist. Along the way it writes the activity's NowTime and path fields.
 */
package com.alnetec.activity;

import android.os.Message;

import com.easemob.chatuidemo.DemoApplication;
import com.renrizo.HttpUtil.HeadHttpUtils;
import com.alnetec.util.Path;

import java.io.IOException;

class ZanListRequest implements Runnable {

	final Me_ZanActivity activity;
	ZanListRequest(Me_ZanActivity activity, int start) {
		this.activity=activity;
		this.start=start;
	}
	private String zanlistUrl;
	private final int start;

	@Override
	public void run() {
		try {
			// The current time becomes end_time, so each page covers everything from 0 up to now.
			activity.NowTime = System.currentTimeMillis();
			if (activity.isshaishai) {
				activity.path = Path.zans_read
						+ "?login="
						+ DemoApplication.getInstance().getUserName()
						+ "&access_token="
						+ DemoApplication.getInstance().getToken()
						+ "&start_time=0"
						+ "&end_time=" + activity.NowTime + "&limit="
						+ activity.limit + "&skip="+start+"&shai_id="+activity.getIntent().getExtras().getString("shai_id");
			} else {
				activity.path = Path.zanlist
						+ "?login="
						+ DemoApplication.getInstance().getUserName()
						+ "&access_token="
						+ DemoApplication.getInstance().getToken()
						+ "&start_time=0"
						+ "&end_time=" + activity.NowTime + "&limit="
						+ activity.limit + "&skip="+start;
			}
			// run performs the request synchronously on whatever thread executes it.
			zanlistUrl=HeadHttpUtils.getEntity(activity.path,activity);
		} catch (IOException e) {
			e.printStackTrace();
		}
		// A null body, including after an IOException, sends message 7, which ends the spinners.
		if (zanlistUrl != null) {
			Message message=Message.obtain();
			message.obj=zanlistUrl;
			message.what=0;
			activity.handler.sendMessage(message);
		} else {
			activity.handler.sendEmptyMessage(7);
		}

	}

}
