package web;

import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import org.json.JSONObject;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Plays a web page's part (Robolectric's WebView runs no script) over the app's Jockey bridge. */
public final class PageEvents {
	private static final Pattern TRIGGER = Pattern.compile("javascript:Jockey\\.trigger\\((\".*?\"), \\d+, (.*)\\)", Pattern.DOTALL);

	/** Sends the event the page would send: type with a JSON payload. */
	public static void send(WebView web, String type, String payload) {
		String event = "{\"type\":\"" + type + "\",\"id\":1,\"payload\":" + payload + "}";
		String query = URLEncoder.encode(event, StandardCharsets.UTF_8).replace("+", "%20");
		shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "jockey://event?" + query);
	}

	/** The last event the app sent to the page: {"type":..,"payload":{..}}. */
	public static JSONObject lastSent(WebView web) throws Exception {
		Matcher sent = TRIGGER.matcher(shadowOf(web).getLastLoadedUrl());
		if (!sent.matches()) {
			throw new AssertionError("no event sent: " + shadowOf(web).getLastLoadedUrl());
		}
		return new JSONObject().put("type", new JSONObject("{\"t\":" + sent.group(1) + "}").getString("t"))
				.put("payload", new JSONObject(sent.group(2)));
	}
}
