package update;

import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

/**
 * Sends upgrade requests over HTTP: the fields go as a form POST and the JSON reply is read into
 * the response type.
 */
public class BaseTransport {
	private static final String TAG = BaseTransport.class.getName();

	/** The reply read into type, or null when there is none (no connection, a status other than 200, or no JSON). */
	protected <T> T execute(UpdateRequest req, Class<T> type) {
		HttpURLConnection connection = null;
		try {
			StringBuilder form = new StringBuilder();
			for (Map.Entry<String, String> field : req.params.entrySet()) {
				form.append(form.length() == 0 ? "" : "&").append(field.getKey()).append('=')
						.append(URLEncoder.encode(field.getValue(), "UTF-8"));
			}
			connection = (HttpURLConnection) new URL(req.url).openConnection();
			connection.setConnectTimeout(5000);
			connection.setDoOutput(true);
			connection.setRequestMethod("POST");
			connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
			try (OutputStream out = connection.getOutputStream()) {
				out.write(form.toString().getBytes("UTF-8"));
			}
			if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
				return null;
			}
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			try (InputStream in = connection.getInputStream()) {
				byte[] buffer = new byte[4096];
				for (int n; (n = in.read(buffer)) > 0;) {
					body.write(buffer, 0, n);
				}
			}
			return new Gson().fromJson(body.toString("UTF-8"), type);
		} catch (Exception e) {
			UpdateLog.error(TAG, "request to " + req.url + " failed", e);
			return null;
		} finally {
			if (connection != null) {
				connection.disconnect();
			}
		}
	}
}
