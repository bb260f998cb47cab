/*
 * Click listener that WebActivity.addListener puts on the back button; any click finishes the
 * hosting activity.
 */
package com.alnetec.webview;

import android.view.View;

import com.ali.fixHelper;

class WebActivity$1 implements View.OnClickListener {

	WebActivity this$0;
	
	static {
		fixHelper.fixfunc(new int[]{6349, 6350});
	}

	WebActivity$1(WebActivity activity){
		this.this$0 = activity;
	}

	@Override
	public void onClick(View v) {
		this$0.finish();
	}
}
