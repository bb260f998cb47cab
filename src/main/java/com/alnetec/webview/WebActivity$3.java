/*
 * Handles "sign_in" by opening HXLoginActivity on top of this activity. This activity is not
 * finished, so it stays in the back stack beneath the login screen.
 */
package com.alnetec.webview;

import android.content.Intent;

import com.ali.fixHelper;
import com.alnetec.activity.HXLoginActivity;
import com.zenrilix.JockeyHandler;

import java.util.Map;

class WebActivity$3 extends JockeyHandler {

	WebActivity this$0;
	
	static {
		fixHelper.fixfunc(new int[]{6257, 6258});
	}

	WebActivity$3(WebActivity activity){
		this.this$0 = activity;
	}

	@Override
	protected void doPerform(Map<Object, Object> payload) {
		Intent intent=new Intent(this$0,HXLoginActivity.class);
		this$0.startActivity(intent);
	}
}
