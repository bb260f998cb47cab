package com.alnetec.util;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

/** Form posts to the server. */
public class HttpClientUsageUtil {
	private static final AsyncHttpClient client = new AsyncHttpClient();

	/** Posts a leader's certification (photos, nick and introduction). */
	public static void uploadPhoto(RequestParams params, AsyncHttpResponseHandler handler) {
		client.post(Path.renzhengs, params, handler);
	}
}
