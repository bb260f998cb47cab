/*
 * Jockey handler for the page's "niaobi" event. It opens NiaoBiWebActivity with the extra type set
 * to 1, then finishes this WebActivity so it leaves the back stack.
 */
package com.alnetec.webview;

import android.content.Intent;

import com.ali.fixHelper;
import com.zenrilix.JockeyHandler;

import java.util.Map;

class WebActivity$10 extends JockeyHandler {

	WebActivity this$0;
	
	static {
		fixHelper.fixfunc(new int[]{9158, 9159});
	}

	WebActivity$10(WebActivity activity){
		this.this$0 = activity;
	}

	@Override
	protected void doPerform(Map<Object, Object> payload) {
		this$0.startActivity(new Intent(this$0,NiaoBiWebActivity.class).putExtra("type", 1));
		this$0.finish();
	}
}
