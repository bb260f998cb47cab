/*
 * Background-thread body for moveToBlacklist: asks the chat SDK's contact manager to blacklist the
 * user, then posts exactly one of two runnables back to the UI thread to report the result.
 */
package com.alnetec.activity;

import android.app.ProgressDialog;

import com.easemob.chat.EMContactManager;
import com.easemob.exceptions.EaseMobException;

class BlacklistRunnable implements Runnable {
	
	final ContactlistActivity activity;
	
	private final String username;
	private final ProgressDialog pd;
	
	BlacklistRunnable(ContactlistActivity activity, String username, ProgressDialog pd) {
		this.activity = activity;
		this.username = username;
		this.pd = pd;
	}
	
	@Override
	public void run() {
		try {
			EMContactManager.getInstance().addUserToBlackList(username, false);
			// Only reached when addUserToBlackList did not throw, so the success and failure
			// runnables never both run.
			activity.runOnUiThread(new BlacklistSuccessRunnable(this, pd));
		} catch (EaseMobException e) {
			e.printStackTrace();
			activity.runOnUiThread(new BlacklistFailRunnable(this, pd));
		}
	}
}
