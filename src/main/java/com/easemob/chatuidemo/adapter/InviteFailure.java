/*
 * Runs on the UI thread after an SMS invite throws: closes the adapter's progress dialog and shows
 * a long failure toast.
 */
package com.easemob.chatuidemo.adapter;

import android.widget.Toast;

/**
 * 短信邀请请求发送失败
 * 
 */
class InviteFailure implements Runnable {
	final InviteClickListener listener;

	InviteFailure(InviteClickListener listener) {
		this.listener = listener;
	}

	public void run() {
		listener.adapter.progressDialog.dismiss();
		Toast.makeText(listener.adapter.context, "邀请发送失败", Toast.LENGTH_LONG)
				.show();
	}
}
