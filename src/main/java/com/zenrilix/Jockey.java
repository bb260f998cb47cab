package com.zenrilix;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * The bridge between a web page and the app: the page sends events that run the handlers set
 * with on(), and the app sends events to the page with send().
 */
public interface Jockey {

	/** Makes webView run script and pass the page's events to this bridge. */
	void configure(WebView webView);

	void on(String type, JockeyHandler handler);

	void send(String type, WebView webView);

	/** payload: a Map or a JSONObject. */
	void send(String type, WebView webView, Object payload);

	/** The client that gets the web view's other callbacks (page loads, errors, links). */
	void setWebViewClient(WebViewClient client);
}
