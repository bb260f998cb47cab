/*
 * Opens the timer screen's share chooser by calling TimerActivity.showShare on each click of its
 * view.
 */
package com.welnelor.tools;

import android.view.View;

class TimerShareClickListener implements View.OnClickListener {
	final TimerActivity activity;

	TimerShareClickListener(TimerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View arg0) {
		activity.showShare();
	}
}
