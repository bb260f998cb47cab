package web;

import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import org.json.JSONObject;

import java.io.InputStream;
import java.net.URI;
import java.net.URL;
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

	/** The page the WebView last loaded, fetched as the WebView would; an error status fails. */
	public static String load(WebView web) throws Exception {
		try (InputStream in = new URL(shadowOf(web).getLastLoadedUrl()).openStream()) {
			return new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
	}

	/** Presses the page's button that reads text: sends the event its script sends. */
	public static void press(WebView web, String page, String text) throws Exception {
		Matcher button = Pattern.compile("<button onclick=\"send\\('([^']+)',([^\"]*)\\)\">" + Pattern.quote(text) + "</button>").matcher(page);
		if (!button.find()) {
			throw new AssertionError("no button " + text + " in " + page);
		}
		String payload = button.group(2).replace("&#39;", "'").replace("&quot;", "\"").replace("&lt;", "<").replace("&gt;", ">")
				.replace("&amp;", "&");
		send(web, button.group(1), new JSONObject(payload).toString());
	}

	/**
	 * Submits the page's form as the WebView would: to its action, with its hidden fields and the
	 * given ones ("name=value&..."), through the screen's WebViewClient.
	 */
	public static void submit(WebView web, String page, String fields) {
		Matcher action = Pattern.compile("<form(?: action='([^']*)')?>").matcher(page);
		if (!action.find()) {
			throw new AssertionError("no form in " + page);
		}
		StringBuilder query = new StringBuilder(fields);
		Matcher hidden = Pattern.compile("<input type='hidden' name='([^']+)' value='([^']*)'>").matcher(page);
		while (hidden.find()) {
			query.append('&').append(hidden.group(1)).append('=').append(URLEncoder.encode(hidden.group(2), StandardCharsets.UTF_8));
		}
		String base = shadowOf(web).getLastLoadedUrl().split("\\?")[0];
		String url = URI.create(base).resolve(action.group(1) == null ? base : action.group(1)) + "?" + query;
		if (!shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, url)) {
			web.loadUrl(url);
		}
	}
}
