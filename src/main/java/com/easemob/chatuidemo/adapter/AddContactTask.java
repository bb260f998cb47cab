/*
 * Sends a friend request off the UI thread for the contact at index in the adapter's data, then
 * reports back on the UI thread through AddContactSuccess or AddContactFailure.
 */
package com.easemob.chatuidemo.adapter;

import android.util.Log;
import android.widget.Button;

import com.easemob.chat.EMContactManager;

/**
 * 添加通讯录好友任务
 * 
 */
class AddContactTask implements Runnable {
	final InviteClickListener listener;
	private final int index;
	private final int position;
	private final Button button;

	AddContactTask(InviteClickListener listener, int index, int position,
			Button button) {
		this.listener = listener;
		this.index = index;
		this.position = position;
		this.button = button;
	}

	public void run() {
		try {
			Log.i("添加好友的帐号", listener.adapter.data.toString());
			// The username is trimmed before sending; a missing username key or an index past the
			// list end throws, lands in the catch below and is reported as a failure.
			EMContactManager
					.getInstance()
					.addContact(
							listener.adapter.data.get(index)
									.get("username").toString().trim(),
							"加个好友呗！");// 发送请求
			Log.i("Number", listener.adapter.data.get(index)
					.get("username").toString());
			// Reached only if addContact returned without throwing; position and button are passed
			// on so the success step can update that row.
			listener.adapter.activity.runOnUiThread(new AddContactSuccess(
					this, position, button)); // 请求发送成功
		} catch (Exception e) {
			listener.adapter.activity.runOnUiThread(new AddContactFailure(this,
					e)); // 请求发送失败
		}
	}
}
