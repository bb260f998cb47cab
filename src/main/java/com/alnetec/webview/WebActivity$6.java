/*
 * Handles "invitation" by building a DetailsDialog with three labelled buttons, wiring
 * WebActivity$6$1, $6$2 and $6$3 to them in that order, and showing it. Every listener receives
 * the same dialog instance so it can dismiss it after acting.
 */
package com.alnetec.webview;

import com.ali.fixHelper;
import com.zenrilix.JockeyHandler;
import com.alnetec.authentication.util.DetailsDialog;

import java.util.Map;

class WebActivity$6 extends JockeyHandler {

	WebActivity this$0;
	
	static {
		fixHelper.fixfunc(new int[]{6115, 6116});
	}

	WebActivity$6(WebActivity activity){
		this.this$0 = activity;
	}

	@Override
	protected void doPerform(Map<Object, Object> payload) {
		final DetailsDialog dialog = new DetailsDialog(this$0);
		dialog.setButtonContext("从通讯录中添加", "分享到qq", "分享到微信");
		dialog.setDetailsListener(new WebActivity$6$1(this, dialog),
				new WebActivity$6$2(this, dialog),
				new WebActivity$6$3(this, dialog));

		dialog.show();
	}
}
