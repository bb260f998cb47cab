/*
 * Samples the recorder on a background thread about every 555 ms, feeding each reading to the dial
 * view and World.dbCount, and posting UpdateListRunnable to the UI thread. The loop ends at its
 * next check after bListener is cleared, which onPause does.
 */
package com.welnelor.tools;

import com.welnelor.soundmeter.World;

class ListenRunnable implements Runnable
{
	SoundDiscActivity activity;

	ListenRunnable(SoundDiscActivity activity)
	{
		this.activity = activity;
	}

	public void run()
	{
		while (true) {
			if (!SoundDiscActivity.isListening(this.activity))
				break;
			this.activity.volume = SoundDiscActivity.getRecorder(this.activity).getMaxDiff();
			float diff = this.activity.volume;
			SoundDiscActivity.getSoundDiscView(this.activity).setData(diff);
			// The cast truncates, so 45.8 becomes 45, and this whole number replaces the
			// fractional value just shown on the dial.
			int db = (int)diff;
			SoundDiscActivity.getSoundDiscView(this.activity).setData((float)(db));

			World.dbCount = db;

			if (this.activity.adapter != null)
      			activity.runOnUiThread(new UpdateListRunnable(this));
			try
			{
				Thread.sleep(555L);
				if (!SoundDiscActivity.isThreadRunning(this.activity))
					Thread.currentThread().interrupt();
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
	}

}
