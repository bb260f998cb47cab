package com.renrizo.HttpUtil;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

/**
 * HTTP calls to the app's server. None throws: a failed call returns "" and logs nothing more,
 * since every caller hands the result straight to a parser or a log.
 */
public class HttpUtil {
	private static final int TIMEOUT = 10000;

	/** Posts params as a form in the given encoding and returns the reply's body. */
	public static String submitPostData(Map<String, String> params, String encode, URL url) {
		try {
			StringBuilder form = new StringBuilder();
			for (Map.Entry<String, String> entry : params.entrySet()) {
				if (form.length() > 0) {
					form.append('&');
				}
				String value = entry.getValue() == null ? "" : entry.getValue();
				form.append(entry.getKey()).append('=').append(URLEncoder.encode(value, encode));
			}
			return send(url, "application/x-www-form-urlencoded", form.toString().getBytes(encode));
		} catch (IOException e) {
			return "";
		}
	}

	/** Posts a raw body (JSON text) to url. */
	public static String postBody(String url, String body) {
		try {
			return send(new URL(url), "application/json", body.getBytes("utf-8"));
		} catch (IOException e) {
			return "";
		}
	}

	public static String getJsonContent(URL url) {
		return getHttpString(url);
	}

	public static String getHttpString(URL url) {
		if (url == null) {
			return "";
		}
		try {
			return read((HttpURLConnection) url.openConnection());
		} catch (IOException e) {
			return "";
		}
	}

	/** True when a network is connected. */
	public static boolean checkNet(Context context) {
		ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}

	private static String send(URL url, String type, byte[] body) throws IOException {
		HttpURLConnection connection = (HttpURLConnection) url.openConnection();
		connection.setConnectTimeout(TIMEOUT);
		connection.setReadTimeout(TIMEOUT);
		connection.setRequestMethod("POST");
		connection.setDoOutput(true);
		connection.setRequestProperty("Content-Type", type);
		OutputStream out = connection.getOutputStream();
		out.write(body);
		out.close();
		return read(connection);
	}

	static String read(HttpURLConnection connection) throws IOException {
		connection.setConnectTimeout(TIMEOUT);
		connection.setReadTimeout(TIMEOUT);
		InputStream in = connection.getResponseCode() < 400 ? connection.getInputStream() : connection.getErrorStream();
		ByteArrayOutputStream body = new ByteArrayOutputStream();
		if (in != null) {
			try {
				byte[] buffer = new byte[4096];
				for (int n; (n = in.read(buffer)) > 0;) {
					body.write(buffer, 0, n);
				}
			} finally {
				in.close();
			}
		}
		return body.toString("utf-8");
	}
}
