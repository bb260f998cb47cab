/*
 * Runs on the UI thread after a failed blacklist call: dismisses the progress dialog
 * BlacklistRunnable was given and shows a short toast.
 */
package com.alnetec.activity;

import android.app.ProgressDialog;
import android.widget.Toast;

class BlacklistFailRunnable implements Runnable {
	
	final BlacklistRunnable parent;
	private final ProgressDialog pd;
	
	BlacklistFailRunnable(BlacklistRunnable o, ProgressDialog pd) {
		this.parent = o;
		this.pd = pd;
	}
	
	@Override
	public void run() {
		pd.dismiss();
		Toast.makeText(parent.activity, "移入黑名单失败", 0).show();
	}
}
