/*
 * Runs off the main thread to fetch one page as a JSON array and turn each object into a map of
 * thirteen string fields. The list of maps is posted to the fragment's handler as message 1. An
 * empty array is posted as message 2 instead. After a failed fetch or a parse error, message 1 is
 * still sent, with whatever rows were parsed before the failure.
 */
package com.alnetec.shaishai.fragment;

import android.os.Message;
import android.util.Log;

import com.renrizo.HttpUtil.HeadHttpUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class BaseFragmentLoader implements Runnable {
	private final BaseFragment fragment;

	BaseFragmentLoader(BaseFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void run() {
		String data = null;
		try {
			// Only index 1 sends a request. Any other value leaves data null, which ends in an
			// empty list sent as message 1.
			switch (fragment.index) {
			case 1:
				data = HeadHttpUtils.getEntity(fragment.getGuanZhuURL());
				break;

			default:
				break;
			}
			Log.e("data", "data"+data);
		} catch (IOException e) {
			e.printStackTrace();
		}
		// The fragment's listss is replaced with an empty list. The rows go into the local listss
		// that is sent to the handler.
		fragment.listss = new ArrayList<Map<String, String>>();
		List<Map<String, String>> listss = new ArrayList<Map<String, String>>();
		if (data != null) {
			try {
				JSONArray jsonArray = new JSONArray(data);
				int listssSize = jsonArray.length();
				// Returning here means no message 1 is sent, so the handler only stops the
				// indicators.
				if (listssSize == 0) {
					fragment.handler.sendEmptyMessage(2);
					return;
				}
				for (int i = 0; i < listssSize; i++) {
					Map<String, String> mapss = new HashMap<String, String>();
					JSONObject jsonObj = jsonArray.getJSONObject(i);
					// JSONObject.get throws JSONException for a missing key. The catch then sends
					// the rows parsed so far. A JSON null value becomes the text "null".
					mapss.put("message", jsonObj.get("message").toString());
					mapss.put("images", jsonObj.get("images").toString());
					mapss.put("photo", jsonObj.get("photo").toString());
					mapss.put("zhuans_count", jsonObj.get("zhuans_count").toString());
					mapss.put("zans_count", jsonObj.get("zans_count").toString());
					mapss.put("pins_count", jsonObj.get("pins_count").toString());
					mapss.put("created_at", jsonObj.get("created_at").toString());
					mapss.put("loctext", jsonObj.get("loctext").toString());
					mapss.put("nick", jsonObj.get("nick").toString());
					mapss.put("id", jsonObj.get("id").toString());
					mapss.put("is_zan", jsonObj.get("is_zan").toString());
					mapss.put("is_zhuan", jsonObj.get("is_zhuan").toString());
					mapss.put("username", jsonObj.get("username").toString());
					Log.i("", "maps" + mapss.toString());
					listss.add(mapss);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		Message message = Message.obtain();
		message.what = 1;
		message.obj = listss;
		fragment.handler.sendMessage(message);
	}
}
