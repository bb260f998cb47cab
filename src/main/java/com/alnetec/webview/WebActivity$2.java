/*
 * Handles the page's "success" event by closing this WebActivity; the payload is ignored, so any
 * data sent with it is dropped.
 */
package com.alnetec.webview;

import com.ali.fixHelper;
import com.zenrilix.JockeyHandler;

import java.util.Map;

class WebActivity$2 extends JockeyHandler {

	WebActivity this$0;
	
	static {
		fixHelper.fixfunc(new int[]{6313, 6314});
	}

	WebActivity$2(WebActivity activity){
		this.this$0 = activity;
	}

	@Override
	protected void doPerform(Map<Object, Object> payload) {
		this$0.finish();
	}
}
