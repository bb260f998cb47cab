/*
 * Listener for the popup's share item. It opens the general share sheet for this page's url, then
 * closes the popup.
 */
package com.alnetec.webview;

import android.view.View;

import com.ali.fixHelper;

class WebActivity$17 implements View.OnClickListener {

	WebActivity this$0;
	
	static {
		fixHelper.fixfunc(new int[]{6164, 6165});
	}

	WebActivity$17(WebActivity activity){
		this.this$0 = activity;
	}

	@Override
	public void onClick(View v) {
		WebActivity.access$13(this$0);
		WebActivity.access$12(this$0).dismiss();
	}
}
