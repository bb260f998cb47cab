/*
 * UI-thread follow-up to a successful blacklist: dismisses the progress dialog, shows a short
 * toast and asks the activity to rebuild its list.
 */
package com.alnetec.activity;

import android.app.ProgressDialog;
import android.widget.Toast;

class BlacklistSuccessRunnable implements Runnable {
	
	final BlacklistRunnable parent;
	private final ProgressDialog pd;
	
	BlacklistSuccessRunnable(BlacklistRunnable o, ProgressDialog pd) {
		this.parent = o;
		this.pd = pd;
	}
	
	@Override
	public void run() {

		pd.dismiss();
		Toast.makeText(parent.activity, "移入黑名单成功", 0).show();
		parent.activity.refresh();
	}
}
