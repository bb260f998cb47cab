/*
 * Turns a JSON array string into a list of ShaiBeanAgain objects, one per element in array order,
 * each mapped with Gson. Null input, or text that is not a JSON array, gives null instead of a
 * list.
 */
package com.alnetec.shaishai.net;

import com.google.gson.Gson;
import com.alnetec.avtivity.bean.ShaiBeanAgain;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class JsonHelper {

	/**
	 * 将JSON字符串解析为ShaiBeanAgain类型的List
	 * 
	 * @param Json
	 * @return
	 */
	public static List<ShaiBeanAgain> getShaiBeanList(String Json) {
		List<ShaiBeanAgain> v;
		if (Json == null) {
			v = null;
			return v;
		}
		;
		try {
			Gson gson = new Gson();
			JSONArray JAttended = new JSONArray(Json);
			v = new ArrayList<ShaiBeanAgain>(JAttended.length());
			ShaiBeanAgain data = null;
			for (int i = 0; i < JAttended.length(); i++) {
				data = new ShaiBeanAgain();
				// Each element is turned back into text for Gson, and the bean made on the line
				// above is replaced by Gson's result.
				data = gson.fromJson(JAttended.get(i).toString(),
						ShaiBeanAgain.class);
				v.add(data);
			}
		} catch (JSONException e) {
			e.printStackTrace();
			v = null;
		}
		return v;
	}
}
