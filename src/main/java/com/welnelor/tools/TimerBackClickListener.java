/*
 * Closes the timer screen by finishing the TimerActivity passed to the constructor whenever its
 * view is clicked.
 */
package com.welnelor.tools;

import android.view.View;

class TimerBackClickListener implements View.OnClickListener {
	final TimerActivity activity;

	TimerBackClickListener(TimerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View arg0) {
		activity.finish();
	}
}
