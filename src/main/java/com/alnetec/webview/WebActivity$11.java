/*
 * Handles the page's "guiji" event. It opens MapWebActivity with isstartguiji set to true and
 * finishes this WebActivity, the same path the popup's third item takes.
 */
package com.alnetec.webview;

import android.content.Intent;

import com.zenrilix.JockeyHandler;
import com.alnetec.shaishai.fragment.MapWebActivity;

import java.util.Map;

class WebActivity$11 extends JockeyHandler {

	final WebActivity this$0;

	WebActivity$11(WebActivity activity){
		this.this$0 = activity;
	}

	@Override
	protected void doPerform(Map<Object, Object> payload) {
		this$0.startActivity(new Intent(this$0,
				MapWebActivity.class).putExtra("isstartguiji", true));
		this$0.finish();
	}
}
