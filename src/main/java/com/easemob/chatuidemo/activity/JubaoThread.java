/*
 * Thread created for each report by JubaoDialog.jubao and holding that dialog; its run method is
 * native.
 */
package com.easemob.chatuidemo.activity;

import com.ali.fixHelper;

class JubaoThread extends Thread{

	JubaoDialog dialog;
	
	// 方法实现由 fixHelper 在运行时注册
	static {
		fixHelper.fixfunc(new int[]{3327, 3328});
	}
	
	JubaoThread(JubaoDialog dialog){
		this.dialog = dialog;
	}
	
	@Override
	public native void run();
}
