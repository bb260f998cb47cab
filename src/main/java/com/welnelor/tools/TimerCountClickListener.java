package com.welnelor.tools;

import android.view.View;

/**
 * Uses the same getFlag() test as the start button. True adds the elapsed seconds as a lap;
 * false resets the timer and empties the laps.
 */
class TimerCountClickListener implements View.OnClickListener {
	final TimerActivity activity;

	TimerCountClickListener(TimerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View arg0) {
		if (activity.mCircleBar.getFlag()) {
			// The bar counts 10 ms ticks; the list shows whole seconds.
			activity.serend.add(activity.mCircleBar.getSecond() / 100);
			activity.adapter.notifyDataSetChanged();
			// Scrolls to the newest lap, which is the last row.
			activity.list_timer_count
					.setSelection(activity.adapter.getCount() - 1);
		} else {
			activity.mCircleBar.dateReset();
			activity.serend.clear();
			activity.adapter.notifyDataSetChanged();
		}

	}
}
