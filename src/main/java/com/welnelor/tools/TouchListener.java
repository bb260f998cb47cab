/*
 * Pauses the list's auto-scroll on every touch event and starts a TouchRunnable thread to resume
 * it. Returning false leaves the event to the list so it still scrolls.
 */
package com.welnelor.tools;

import android.view.MotionEvent;
import android.view.View;

class TouchListener implements View.OnTouchListener
{
	SoundDiscActivity activity;

	TouchListener(SoundDiscActivity activity)
	{
		this.activity = activity;
	}

	public boolean onTouch(View v, MotionEvent event)
	{
		// 触摸列表时暂停自动滚动
		SoundDiscActivity.setFlag(activity, false);
		new Thread(new TouchRunnable(this)).start();

		return false;
	}
}
