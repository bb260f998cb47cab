/*
 * WebView client for the map screen that sends telephone links to the system dialer instead of
 * loading them in the page; its error callback is native.
 */
package com.easemob.chatuidemo.activity;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ali.fixHelper;

class MapWebViewClient extends WebViewClient{

	NewMapGroupChatActivity activity ;
	
	// 方法实现由 fixHelper 在运行时注册
	static {
		fixHelper.fixfunc(new int[]{100, 101, 102});
	}
	
	MapWebViewClient (NewMapGroupChatActivity activity){
		this.activity = activity;
	}
	
	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		// Returning true stops the WebView from loading the link itself; tel:123 opens the dialer
		// with 123.
		if (url.startsWith("tel:")) {
			Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
			activity.startActivity(intent);
			return true;
		} else if (url.startsWith("wtai:")) {
			Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"
					+ url.replace("wtai://wp/mc;", "")));
			activity.startActivity(intent);
			return true;
		}
		// Any other URL is left for the WebView to load.
		return false;
	}

	@Override
	public native void onReceivedError(WebView view, int errorCode,
			String description, String failingUrl);
}
