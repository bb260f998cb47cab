/*
 * On a thread started by loadzhuan, this loads one page of up to 10 forward records for the post,
 * from time 0 to detail.nowtime, skipping the first start records. Each record becomes a map of
 * nick, created_at and photo, the last stored under argue_touxiang. The list is posted as what 2.
 * An empty JSON array posts 8 instead, which stops paging.
 */
package com.alnetec.shaishai.detail;

import android.os.Message;
import android.util.Log;

import com.easemob.chatuidemo.DemoApplication;
import com.renrizo.HttpUtil.HeadHttpUtils;
import com.alnetec.util.Path;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class LoadZhuanRunnable implements Runnable {

	final Me_shaishai_detail detail;
	/**
	 * The skip offset for the page: 20 with limit 10 asks for records 21 to 30.
	 */
	private final int start;
	LoadZhuanRunnable(Me_shaishai_detail detail, int i) {
		this.detail = detail;
		this.start = i;
	}

	@Override
	public void run() {
		try {
			String url = Path.zhuans_read + "?login="
					+ DemoApplication.getInstance().getUserName()
					+ "&access_token="
					+ DemoApplication.getInstance().getToken()
					+ "&start_time=0&end_time=" + detail.nowtime + "&shai_id="
					+ detail.shai_id + "&shai_username=" + detail.id
					+ "&limit=10" + "&skip=" + start;
			Log.e("url", "url:" + url);
			// If getEntity throws, data1 is cleared so that nothing is parsed below.
			detail.data1 = HeadHttpUtils.getEntity(url);
			Log.e("data1", "data1:" + detail.data1);

		} catch (IOException e) {
			detail.data1 = null;
			e.printStackTrace();
		}

		// The list stays empty when the request or parsing fails, and an empty list is still sent
		// as what 2. The handler then only ends refresh or load-more and notifies ad2.
		ArrayList<HashMap<String, String>> list = new ArrayList<HashMap<String, String>>();

		HashMap<String, String> map;
		if (detail.data1 != null) {
			try {
				JSONArray jsonArray = new JSONArray(detail.data1);
				int listsize = jsonArray.length();
				// Only a reply that parses as an array with no entries counts as having no more; a
				// failed request falls through to what 2.
				if (listsize == 0) {
					detail.handler.sendEmptyMessage(8);
					return;
				}
				for (int i = 0; i < listsize; i++) {
					map = new HashMap<String, String>();
					JSONObject jsonObject = jsonArray.getJSONObject(i);
					// A record missing one of these keys throws and ends the loop; the maps added
					// before it are still sent.
					map.put("nick", jsonObject.getString("nick").toString());
					map.put("created_at", jsonObject.get("created_at")
							.toString());
					map.put("argue_touxiang", jsonObject.getString("photo")
							.toString());

					list.add(map);
				}

			} catch (JSONException e) {
				e.printStackTrace();
			}

		}

		Message msg = Message.obtain();
		msg.what = 2;// 区分message
		msg.obj = list;
		detail.handler.sendMessage(msg);
	}
}
