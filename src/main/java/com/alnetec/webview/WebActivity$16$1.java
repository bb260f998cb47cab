/*
 * Runs on the UI thread three seconds after refeshData. It sends "shai" to the page, then hides
 * the refresh header that refeshData showed.
 */
package com.alnetec.webview;

import android.view.View;

import com.ali.fixHelper;

class WebActivity$16$1 implements Runnable {

	WebActivity$16 this$1;
	
	static {
		fixHelper.fixfunc(new int[]{6937, 6938});
	}

	WebActivity$16$1(WebActivity$16 outer){
		this.this$1 = outer;
	}
	
	@Override
	public void run() {
		WebActivity activity = WebActivity$16.access$0(this$1);
		WebActivity.access$0(activity).send("shai", WebActivity.access$1(activity));
		WebActivity.access$11(activity).setVisibility(View.GONE);
	}
}
