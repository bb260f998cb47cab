/*
 * Handles "chongzhi" by opening another WebActivity on the page-supplied url under a fixed title.
 * It uses request code 0, so a result code of 1 makes onActivityResult run refeshData.
 */
package com.alnetec.webview;

import android.content.Intent;
import android.net.Uri;

import com.ali.fixHelper;
import com.zenrilix.JockeyHandler;

import java.util.Map;

class WebActivity$4 extends JockeyHandler {

	WebActivity this$0;
	
	static {
		fixHelper.fixfunc(new int[]{6219, 6220});
	}

	WebActivity$4(WebActivity activity){
		this.this$0 = activity;
	}

	@Override
	protected void doPerform(Map<Object, Object> payload) {
		Intent intent=new Intent(this$0,WebActivity.class);
		intent.putExtra("url", withLogin(payload.get("url").toString()));
		intent.putExtra("name", "充值花鸟币");
		this$0.startActivityForResult(intent, 0);
	}

	/**
	 * Appends the login query only when the target's scheme and host both match this activity's
	 * url, ignoring case. A target on the same host over http instead of https, or a relative
	 * target with a null host, is returned unchanged.
	 */
	private String withLogin(String target) {
		String current = WebActivity.access$9(this$0);
		// With no url extra there is nothing to compare against, so the target goes out unchanged.
		if (current == null) {
			return target;
		}
		Uri base = Uri.parse(current);
		Uri next = Uri.parse(target);
		if (base.getHost() != null && base.getHost().equalsIgnoreCase(next.getHost())
				&& base.getScheme() != null && base.getScheme().equalsIgnoreCase(next.getScheme())) {
			// access$4 rebuilds the query from the current user name and token on each call, so a
			// token changed since the activity was created is used.
			return target + WebActivity.access$4(this$0);
		}
		return target;
	}
}
