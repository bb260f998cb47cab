/*
 * WebView client that overrides URL loading and SSL-error handling with methods declared native,
 * so both decisions are made in native code rather than Java; the class keeps no fields.
 */
package com.easemob.chatuidemo.utils;

import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ali.fixHelper;

public class MyWebViewClient extends WebViewClient {
	static {
		fixHelper.fixfunc(new int[]{3472, 3473, 3474});
	}

	public native boolean shouldOverrideUrlLoading(WebView view, String url) ;
	public native void onReceivedSslError (WebView view, SslErrorHandler handler, SslError error) ;
}
