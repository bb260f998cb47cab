package com.alnetec.activity;

import android.os.Bundle;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;

/**
 * The photos of a post given as the "IMG" extra: the post's JSON array of image URLs, or one URL.
 */
public class PhotoSaiSaiActivity extends Save_photoActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		String img = getIntent().getStringExtra("IMG");
		images = new ArrayList<String>();
		try {
			JSONArray array = new JSONArray(img == null ? "[]" : img);
			for (int i = 0; i < array.length(); i++) {
				images.add(array.getString(i));
			}
		} catch (JSONException e) {
			images.add(img);
		}
		super.onCreate(savedInstanceState);
	}
}
