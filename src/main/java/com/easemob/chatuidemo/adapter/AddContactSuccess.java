/*
 * Holds what the UI thread needs once a friend request is sent: the task, the row position and
 * that row's button, posted by AddContactTask.
 */
package com.easemob.chatuidemo.adapter;

import android.widget.Button;

import com.ali.fixHelper;

/**
 * 添加好友操作成功
 * 
 */
class AddContactSuccess implements Runnable {
	AddContactTask task;
	private int position;
	private Button button;

	// 方法体由热修复在运行时注入
	static {
		fixHelper.fixfunc(new int[]{4686, 4687});
	}

	AddContactSuccess(AddContactTask task, int position, Button button) {
		this.task = task;
		this.position = position;
		this.button = button;
	}

	@Override
	public native void run();
}
