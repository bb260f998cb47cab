package com.renrizo.HttpUtil;

import android.content.Context;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

/** GETs of URLs that already carry the login and token; failures reach the caller. */
public class HeadHttpUtils {

	public static String getEntity(String url) throws IOException {
		return HttpUtil.read((HttpURLConnection) new URL(url).openConnection());
	}

	public static String getEntity(String url, Context context) throws IOException {
		return getEntity(url);
	}
}
