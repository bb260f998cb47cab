/*
 * Page event handler that replaces the activity with a new instance in leader mode. It loads auth2
 * plus the current certification number, titled with a fixed string, and then finishes the old
 * instance. If get is null, the URL ends with the text "null".
 */
package com.alnetec.authentication.activity;

import android.content.Intent;

import com.zenrilix.JockeyHandler;
import com.alnetec.util.Path;

import java.util.Map;

class LeaderCertificationHandler extends JockeyHandler {
	
	final CertificationWebActivity activity;
	LeaderCertificationHandler(CertificationWebActivity activity) {
		this.activity = activity;
	}

	@Override
	protected void doPerform(Map<Object, Object> payload) {
		Intent intent = new Intent();
		intent.setClass(activity, CertificationWebActivity.class);
		intent.putExtra("url", Path.auth2 + activity.get);
		intent.putExtra("isleader", true);
		intent.putExtra("name", "我的认证");
		activity.startActivity(intent);
		activity.finish();
	}
		
}
