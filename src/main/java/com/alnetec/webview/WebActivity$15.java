/*
 * Handles "share" by pulling text, link and img from the share map and passing them to
 * WebActivity's three-argument showShare.
 */
package com.alnetec.webview;

import com.ali.fixHelper;
import com.zenrilix.JockeyHandler;

import java.util.Map;

class WebActivity$15 extends JockeyHandler {

	WebActivity this$0;
	
	static {
		fixHelper.fixfunc(new int[]{6228, 6229});
	}

	WebActivity$15(WebActivity activity){
		this.this$0 = activity;
	}

	@Override
	protected void doPerform(Map<Object, Object> payload) {
		Map<?, ?> Msg = (Map<?, ?>) payload.get("share");
		// All three keys must be present; a missing one makes toString throw before the share
		// sheet opens.
		WebActivity.access$10(this$0, Msg.get("text").toString(),Msg.get("link").toString(),Msg.get("img").toString());
	}
}
