/*
 * Listener for the popup's tianjia item. It sends "addshai" to the page through Jockey with no
 * payload, then dismisses the popup.
 */
package com.alnetec.webview;

import android.view.View;

import com.ali.fixHelper;

class WebActivity$18 implements View.OnClickListener {

	WebActivity this$0;
	
	static {
		fixHelper.fixfunc(new int[]{6448, 6449});
	}

	WebActivity$18(WebActivity activity){
		this.this$0 = activity;
	}

	@Override
	public void onClick(View v) {
		WebActivity.access$0(this$0).send("addshai", WebActivity.access$1(this$0));
		WebActivity.access$12(this$0).dismiss();
	}
}
