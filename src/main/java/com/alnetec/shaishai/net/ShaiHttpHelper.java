/*
 * Fetches pages of ShaiBeanAgain records for three feeds, tagged status 1 for getHotShais, 2 for
 * getGuanzhuShais and 3 for getFujinShais. Each public method builds a request URL with the user
 * name, access token, limit=10 and skip=start, and passes it to getMeEvents. getMeEvents downloads
 * the URL through HeadHttpUtils, records the raw JSON and the start offset in the DemoApplication
 * setters that match the status, and parses the text with JsonHelper. An empty response, or any
 * exception, makes the result null.
 */
package com.alnetec.shaishai.net;

import android.app.Activity;
import android.net.Uri;

import com.easemob.chatuidemo.DemoApplication;
import com.renrizo.HttpUtil.HeadHttpUtils;
import com.alnetec.avtivity.bean.ShaiBeanAgain;
import com.alnetec.util.Path;

import java.util.List;

public class ShaiHttpHelper {
	public static List<ShaiBeanAgain> getHotShais(Activity act, int start) {
		int status = 1;
		return getMeEvents(act, start, getHotPath(start), status);
	}

	public static List<ShaiBeanAgain> getFujinShais(Activity act, int start,
			String longitude, String latitude,
			String addrStr) {
		int status = 3;
		return getMeEvents(act, start,
				getFujinPath(start, longitude, latitude, addrStr), status);
	}

	public static List<ShaiBeanAgain> getGuanzhuShais(Activity act,
			int start) {
		int status = 2;
		return getMeEvents(act, start, getguanzhuPath(start), status);
	}

	private static List<ShaiBeanAgain> getMeEvents(Activity act,
			int start, String Path,int status) {
		String json = null;
		List<ShaiBeanAgain> allList = null;
		try {
			json = HeadHttpUtils.getEntity(Path, act);
			// A null response throws here and lands in the catch below, so it also returns null.
			// An empty string skips both caching and parsing.
			if (json.equals("")) {
			} else {
				
				// The raw text and offset are cached before parsing, so they are stored even when
				// the JSON then fails to parse. A status other than 1, 2 or 3 caches nothing.
				if (status == 1) {
					DemoApplication.getInstance().setrmJson(json);
					DemoApplication.getInstance().setrmPart(start);
				} else if (status == 2) {
					DemoApplication.getInstance().setgzJson(json);
					DemoApplication.getInstance().setgzPart(start);
				} else if (status == 3) {
					DemoApplication.getInstance().setfjJson(json);
					DemoApplication.getInstance().setfjPart(start);
				}
				allList = JsonHelper.getShaiBeanList(json);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return allList;
	}

	private static String getHotPath(int start) {
		// Asks for records from time 0 up to now in milliseconds. With start=20 the query ends in
		// &limit=10&skip=20.
		String url = new StringBuilder().append(Path.shais_hot)
				.append("?login=")
				.append(DemoApplication.getInstance().getUserName())
				.append("&access_token=")
				.append(DemoApplication.getInstance().getToken())
				.append("&start_time=")
				.append(0)
				.append("&end_time=")
				.append(System.currentTimeMillis())
				.append("&limit=")
				.append(10)
				.append("&skip=").append(start).toString();
		return url;
	}

	/**
	 * Always sends isall=true and a fixed distance of 50km, together with the caller's coordinates
	 * and address.
	 */
	private static String getFujinPath(int start, String longitude,
			String latitude, String addrStr) {
		// longitude and latitude are appended exactly as given; addrStr is percent-encoded.
		String url = new StringBuilder(64).append(Path.shais_nearby)
				.append("?isall=true&login=")
				.append(DemoApplication.getInstance().getUserName())
				.append("&access_token=")
				.append(DemoApplication.getInstance().getToken())
				.append("&lon=").append(longitude).append("&lat=")
				.append(latitude).append("&location=").append(Uri.encode(addrStr))
				.append("&distance=50km").append("&limit=")
				.append(10).append("&skip=")
				.append(start).toString();
		return url;
	}

	private static String getguanzhuPath(int start) {
		// Same query shape as getHotPath, but aimed at Path.quanlist.
		String url = new StringBuilder(64).append(Path.quanlist)
				.append("?login=")
				.append(DemoApplication.getInstance().getUserName())
				.append("&access_token=")
				.append(DemoApplication.getInstance().getToken())
				.append("&start_time=").append(0).append("&end_time=")
				.append(System.currentTimeMillis()).append("&limit=")
				.append(10)
				.append("&skip=").append(start).toString();
		return url;
	}
}
