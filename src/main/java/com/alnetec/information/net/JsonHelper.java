/*
 * Turns a response body that holds a JSON array into a list of Article objects, converting each
 * element with Gson. Both methods work the same way: null input gives null, a body that is not a
 * JSON array prints the error and gives null, and an empty array gives an empty list.
 */
package com.alnetec.information.net;

import com.ali.fixHelper;
import com.google.gson.Gson;
import com.alnetec.information.been.Article;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class JsonHelper {

	static {
		fixHelper.fixfunc(new int[]{7266, 1});
	}

	public static List<Article> getMagazineList(String entity) {
		if (entity == null) {
			return null;
		}
		List<Article> magazineList = null;
		try {
			final Gson gson = new Gson();
			JSONArray jsonArray = new JSONArray(entity);
			// The capacity is taken from the array length, so the list does not grow while it is
			// filled.
			magazineList = new ArrayList<Article>(jsonArray.length());
			for (int i = 0; i < jsonArray.length(); ++i) {
				Article magazine = new Article();
				// Each element is turned back into text and parsed by Gson; the Article built on
				// the line above is replaced.
				magazine = gson.fromJson(jsonArray.get(i).toString(), Article.class);
				magazineList.add(magazine);
			}
		} catch (JSONException e) {
			e.printStackTrace();
			magazineList = null;
		}
		return magazineList;
	}

	public static List<Article> getarticleTopList(String entity) {
		if (entity == null) {
			return null;
		}
		List<Article> mAdList = null;
		try {
			final Gson gson = new Gson();
			JSONArray jsonArray = new JSONArray(entity);
			mAdList = new ArrayList<Article>(jsonArray.length());
			for (int i = 0; i < jsonArray.length(); ++i) {
				Article advertisement = new Article();
				advertisement = gson.fromJson(jsonArray.get(i).toString(), Article.class);
				mAdList.add(advertisement);
			}
		} catch (JSONException e) {
			e.printStackTrace();
			mAdList = null;
		}
		return mAdList;
	}

}
