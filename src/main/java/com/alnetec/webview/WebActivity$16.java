/*
 * Timer task that refeshData schedules. Timer runs it on its own background thread, so it only
 * posts WebActivity$16$1 to the UI thread.
 */
package com.alnetec.webview;

import com.ali.fixHelper;

import java.util.TimerTask;

class WebActivity$16 extends TimerTask {

	WebActivity this$0;
	
	static {
		fixHelper.fixfunc(new int[]{6206, 6207});
	}

	/**
	 * Lets WebActivity$16$1 reach the activity this task holds.
	 */
	static WebActivity access$0(WebActivity$16 task) {
		return task.this$0;
	}

	WebActivity$16(WebActivity activity){
		this.this$0 = activity;
	}

	@Override
	public void run() {
		// 回到主线程刷新界面
		this$0.runOnUiThread(new WebActivity$16$1(this));
	}
}
