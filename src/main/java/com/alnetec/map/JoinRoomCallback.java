/*
 * Callback for joining a chat room that passes both outcomes to the UI thread, where the progress
 * dialog is dismissed. On error it logs the code, posts the failure runnable and finishes the
 * activity at once, without waiting for that runnable to run.
 */
package com.alnetec.map;

import android.app.ProgressDialog;

import com.easemob.EMValueCallBack;
import com.easemob.chat.EMChatRoom;
import com.easemob.util.EMLog;

class JoinRoomCallback implements EMValueCallBack<EMChatRoom>{
	
	final GroupChatMapActivity activity;
	private final ProgressDialog pd;
	
	JoinRoomCallback(GroupChatMapActivity activity, ProgressDialog dialog){
		this.activity=activity;
		this.pd=dialog;
	}
	@Override
	public void onSuccess(EMChatRoom value) {
		activity.runOnUiThread(new JoinSuccessRunnable(this,pd));
	}

	@Override
	public void onError(final int error, String errorMsg) {
		EMLog.d("ChatActivity", "join room failure : " + error);
		activity.runOnUiThread(new JoinFailureRunnable(this,pd));
		activity.finish();
	}

}
