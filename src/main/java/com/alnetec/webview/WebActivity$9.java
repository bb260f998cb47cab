/*
 * Handles "shai" by opening ShaiShaiPublish with type 2. It uses SHAI_REQUESTCODE, which starts at
 * 0, so a result code of 1 from that screen also reaches refeshData.
 */
package com.alnetec.webview;

import android.content.Intent;

import com.ali.fixHelper;
import com.easemob.chatuidemo.activity.ShaiShaiPublish;
import com.zenrilix.JockeyHandler;

import java.util.Map;

class WebActivity$9 extends JockeyHandler {

	WebActivity this$0;
	
	static {
		fixHelper.fixfunc(new int[]{6791, 6792});
	}

	WebActivity$9(WebActivity activity){
		this.this$0 = activity;
	}

	@Override
	protected void doPerform(Map<Object, Object> payload) {
		this$0.startActivityForResult(new Intent(this$0,ShaiShaiPublish.class).putExtra("type", 2)
				, WebActivity.SHAI_REQUESTCODE);
	}
}
