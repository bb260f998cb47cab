/*
 * Blocks its thread for three seconds, so it belongs on a worker thread, and then posts refeshData
 * to the UI thread. An interrupt during the sleep skips the refresh.
 */
package com.alnetec.authentication.activity;

class RefreshDelayRunnable implements Runnable {
	final CertificationWebActivity activity;
	RefreshDelayRunnable(CertificationWebActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		try {
			Thread.sleep(3000);
			activity.runOnUiThread(new Runnable() {

				@Override
				public void run() {
					activity.refeshData();
				}
			});
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}
}
