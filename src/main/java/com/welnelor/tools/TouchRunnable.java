/*
 * Waits three seconds on its own thread, then sets the activity's flag back to true, even if the
 * sleep was interrupted.
 */
package com.welnelor.tools;

class TouchRunnable implements Runnable
{
	TouchListener listener;

	TouchRunnable(TouchListener listener)
	{
		this.listener = listener;
	}

	public void run()
	{
		try
		{
			Thread.sleep(3000L);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		SoundDiscActivity.setFlag(listener.activity, true);
	}
}
