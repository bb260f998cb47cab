/*
 * Handles "attestation" by opening RZWebActivity with this activity's rz as rz_statu; rz is 0 when
 * the launching intent had no rz extra.
 */
package com.alnetec.webview;

import android.content.Intent;

import com.ali.fixHelper;
import com.zenrilix.JockeyHandler;

import java.util.Map;

class WebActivity$5 extends JockeyHandler {

	WebActivity this$0;
	
	static {
		fixHelper.fixfunc(new int[]{6169, 6170});
	}

	WebActivity$5(WebActivity activity){
		this.this$0 = activity;
	}

	@Override
	protected void doPerform(Map<Object, Object> payload) {
		Intent intent = new Intent(this$0,RZWebActivity.class);
		intent.putExtra("rz_statu", WebActivity.access$5(this$0));
		this$0.startActivity(intent);
	}
}
