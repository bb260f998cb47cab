/*
 * Handles "showshai" by opening FootprintInfo for the id the page sends, marked as the user's own.
 */
package com.alnetec.webview;

import android.content.Intent;

import com.easemob.chatuidemo.activity.FootprintInfo;
import com.zenrilix.JockeyHandler;

import java.util.Map;

class WebActivity$12 extends JockeyHandler {

	final WebActivity this$0;

	WebActivity$12(WebActivity activity){
		this.this$0 = activity;
	}

	@Override
	protected void doPerform(Map<Object, Object> payload) {
		Intent intent = new Intent(this$0,FootprintInfo.class);
		// The payload must carry shai_id; if it is absent, toString on null throws inside the
		// handler and nothing opens.
		intent.putExtra("data", payload.get("shai_id").toString());
		intent.putExtra("self",true);
		this$0.startActivity(intent);
	}
}
