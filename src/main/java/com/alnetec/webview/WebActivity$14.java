/*
 * Handles "cur_loc" by reading the ifo map from the payload and branching on its lat value as a
 * string.
 */
package com.alnetec.webview;

import android.view.View;

import com.ali.fixHelper;
import com.zenrilix.JockeyHandler;
import com.renrizo.activity.R;

import java.util.Map;

class WebActivity$14 extends JockeyHandler {

	WebActivity this$0;
	
	static {
		fixHelper.fixfunc(new int[]{6262, 6263});
	}

	WebActivity$14(WebActivity activity){
		this.this$0 = activity;
	}

	@Override
	protected void doPerform(Map<Object, Object> payload) {
		Map<?, ?> Msg = (Map<?, ?>) payload.get("ifo");
		// When lat is exactly the string "0", SendData replies on cur_loc with the device's
		// coordinates; a value like "0.0" does not match.
		if(Msg.get("lat").toString().equals("0")){
			WebActivity.access$2(this$0);
		}
		// Any other lat hides relativeLayout1, so onKeyDown turns the next back press into a
		// "back" message to the page.
		if (!Msg.get("lat").toString().equals("0")) {
			this$0.findViewById(R.id.relativeLayout1).setVisibility(View.GONE);
		}
	}
}
