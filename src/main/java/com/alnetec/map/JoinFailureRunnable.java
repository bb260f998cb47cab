/*
 * Runs on the UI thread after a room join fails. It dismisses the progress dialog, sets the
 * activity's group_guanli flag, and hides and disables the group menu and removes its click
 * listener. It then shows a toast naming the group.
 */
package com.alnetec.map;

import android.app.ProgressDialog;
import android.view.View;
import android.widget.Toast;

class JoinFailureRunnable implements Runnable{
	
	 JoinRoomCallback callback;
	private  ProgressDialog pd;
	
	JoinFailureRunnable(JoinRoomCallback callback,ProgressDialog pd){
		this.callback=callback;
		this.pd=pd;
	}
	@Override
	public void run() {
		pd.dismiss();
		callback.activity.group_guanli = true;
		callback.activity.group_menu.setVisibility(View.GONE);
		callback.activity.group_menu.setEnabled(false);
		callback.activity.group_menu.setOnClickListener(null);
		Toast.makeText(callback.activity, "加入群聊\"" + callback.activity.groupName + "\"失败", Toast.LENGTH_SHORT).show();
	}

}
