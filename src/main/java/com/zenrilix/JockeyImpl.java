/*
 * Carries events both ways between a WebView and native handlers. configure installs BridgeClient,
 * which takes jockey: URLs for itself, passes every other callback to the optional client and
 * injects SCRIPT after each page load. Incoming events go through receive to the handlers
 * registered with on for their type; send serialises outgoing events and runs them in the page.
 */
package com.zenrilix;

import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.google.gson.Gson;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The bridge over URL loads. The page sends an event by loading
 * jockey://event?{"type":..,"id":..,"payload":{..}} (the JSON URL-encoded); the app runs the
 * event's handlers and answers with Jockey.triggerCallback(id). The app sends an event by running
 * Jockey.trigger(type, id, payload) in the page. The script side is put into each page when it
 * has loaded.
 */
public class JockeyImpl implements Jockey {
	public static final String SCHEME = "jockey";

	/**
	 * Keeps any window.Jockey already defined, so injecting again on the same page does not reset
	 * its handlers or pending callbacks.
	 */
	static final String SCRIPT = "javascript:window.Jockey=window.Jockey||(function(){var h={},c={},n=0;return{"
			+ "on:function(t,f){(h[t]=h[t]||[]).push(f)},"
			+ "send:function(t,p,f){var i=++n;if(f)c[i]=f;window.location.href='" + SCHEME
			+ "://event?'+encodeURIComponent(JSON.stringify({type:t,id:i,payload:p||{}}))},"
			+ "trigger:function(t,i,p){(h[t]||[]).forEach(function(f){f(p)})},"
			+ "triggerCallback:function(i){if(c[i]){c[i]();delete c[i]}}}})();";

	private final Map<String, List<JockeyHandler>> handlers = new HashMap<String, List<JockeyHandler>>();
	private WebViewClient client;
	/**
	 * Raised by one for each outgoing event; the page's trigger receives this id but does not use
	 * it.
	 */
	private int lastId;

	public static Jockey getDefault() {
		return new JockeyImpl();
	}

	@Override
	public void configure(WebView webView) {
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebViewClient(new BridgeClient());
	}

	@Override
	public void on(String type, JockeyHandler handler) {
		if (!handlers.containsKey(type)) {
			handlers.put(type, new ArrayList<JockeyHandler>());
		}
		// Handlers pile up in registration order; registering the same handler twice runs it
		// twice.
		handlers.get(type).add(handler);
	}

	@Override
	public void send(String type, WebView webView) {
		send(type, webView, null);
	}

	@Override
	public void send(String type, WebView webView, Object payload) {
		String json;
		if (payload == null) {
			json = "{}";
		} else if (payload instanceof JSONObject) {
			json = payload.toString();
		} else if (payload instanceof Map) {
			// Maps go through JSONObject, any other type through Gson; null becomes {} as in the
			// page's payload||{}.
			json = new JSONObject((Map<?, ?>) payload).toString();
		} else {
			json = new Gson().toJson(payload);
		}
		// The type is quoted as a script string, e.g. the first send("ready", v) runs
		// Jockey.trigger("ready", 1, {}).
		webView.loadUrl("javascript:Jockey.trigger(" + JSONObject.quote(type) + ", " + (++lastId) + ", " + json + ")");
	}

	@Override
	public void setWebViewClient(WebViewClient client) {
		this.client = client;
	}

	/** Runs the handlers of an event URL, then answers the page. */
	private void receive(WebView webView, String url) {
		JockeyWebViewPayload event = new Gson().fromJson(Uri.parse(url).getQuery(), JockeyWebViewPayload.class);
		Map<Object, Object> payload = event.payload == null ? new HashMap<Object, Object>() : event.payload;
		List<JockeyHandler> list = handlers.get(event.type);
		if (list != null) {
			// A copy is iterated so a handler that calls on for this type cannot disturb the loop.
			for (JockeyHandler handler : new ArrayList<JockeyHandler>(list)) {
				handler.perform(payload);
			}
		}
		// Answered after all handlers return, even when no handler exists for the type.
		webView.loadUrl("javascript:Jockey.triggerCallback(" + event.id + ")");
	}

	private class BridgeClient extends WebViewClient {
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			if (url.startsWith(SCHEME + ":")) {
				receive(view, url);
				return true;
			}
			return client != null && client.shouldOverrideUrlLoading(view, url);
		}

		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			if (client != null) {
				client.onPageStarted(view, url, favicon);
			}
		}

		@Override
		public void onPageFinished(WebView view, String url) {
			// The script is loaded before the wrapped client hears the page finished.
			view.loadUrl(SCRIPT);
			if (client != null) {
				client.onPageFinished(view, url);
			}
		}

		@Override
		public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
			if (client != null) {
				client.onReceivedError(view, errorCode, description, failingUrl);
			}
		}
	}
}
