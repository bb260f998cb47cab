/*
 * Handles "location" by opening Web2Activity on the page-supplied src under a fixed title.
 */
package com.alnetec.webview;

import android.content.Intent;

import com.zenrilix.JockeyHandler;

import java.util.Map;

class WebActivity$13 extends JockeyHandler {

	final WebActivity this$0;

	WebActivity$13(WebActivity activity){
		this.this$0 = activity;
	}

	@Override
	protected void doPerform(Map<Object, Object> payload) {
		Intent intent = new Intent(this$0, Web2Activity.class);
		// Unlike the chongzhi and guiji-ifo handlers, src is passed on as is, with no login query
		// appended.
		intent.putExtra("url", payload.get("src").toString());
		intent.putExtra("name", "轨迹详情");
		this$0.startActivity(intent);
	}
}
