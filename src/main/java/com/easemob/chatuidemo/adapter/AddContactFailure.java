/*
 * Carries a failed friend-request task and its exception to the UI thread, where AddContactTask
 * posts it after addContact throws.
 */
package com.easemob.chatuidemo.adapter;

import com.ali.fixHelper;

/**
 * 添加好友请求发送失败
 * 
 */
class AddContactFailure implements Runnable {
	AddContactTask task;
	private Exception exception;

	// 方法体由热修复在运行时注入
	static {
		fixHelper.fixfunc(new int[]{4771, 4772});
	}

	AddContactFailure(AddContactTask task, Exception exception) {
		this.task = task;
		this.exception = exception;
	}

	@Override
	public native void run();
}
