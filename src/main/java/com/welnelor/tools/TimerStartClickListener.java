/*
 * Toggles the stopwatch: when the progress bar's getFlag() is true it calls stopCirce, otherwise
 * startCirce. It also swaps both button icons so the second button shows the reset or lap image
 * for the action it will take next.
 */
package com.welnelor.tools;

import android.view.View;

import com.renrizo.activity.R;

class TimerStartClickListener implements View.OnClickListener {
	final TimerActivity activity;

	TimerStartClickListener(TimerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View arg0) {
		if (activity.mCircleBar.getFlag()) {
			activity.mCircleBar.stopCirce();
			activity.bt_start.setImageResource(R.drawable.timer_start);
			activity.bt_reset.setImageResource(R.drawable.timer_reset);
		} else {
			activity.mCircleBar.startCirce();
			activity.bt_start.setImageResource(R.drawable.timer_stop);
			activity.bt_reset.setImageResource(R.drawable.times_count);
		}
	}
}
