/*
 * UI-thread success path for DeleteContactRunnable: dismisses the progress dialog and removes the
 * deleted user from the adapter, so the row disappears without rebuilding the whole list.
 */
package com.alnetec.activity;

import android.app.ProgressDialog;

import com.easemob.chatuidemo.domain.User;

class DeleteContactSuccessRunnable implements Runnable {
	
	DeleteContactRunnable parent;
	private ProgressDialog pd;
	private User tobeDeleteUser;
	
	DeleteContactSuccessRunnable(DeleteContactRunnable o, ProgressDialog pd, User tobeDeleteUser) {
		this.parent = o;
		this.pd = pd;
		this.tobeDeleteUser = tobeDeleteUser;
	}
	
	@Override
	public void run() {
		pd.dismiss();
		parent.activity.adapter.remove(tobeDeleteUser);
		parent.activity.adapter.notifyDataSetChanged();

	}
}
