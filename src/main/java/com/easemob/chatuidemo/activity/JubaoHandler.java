/*
 * Message handler that keeps the JubaoDialog which created it; its handleMessage is native and has
 * no Java body.
 */
package com.easemob.chatuidemo.activity;

import android.os.Handler;
import android.os.Message;

import com.ali.fixHelper;

class JubaoHandler extends Handler{

	JubaoDialog dialog;
	
	// 方法实现由 fixHelper 在运行时注册
	static {
		fixHelper.fixfunc(new int[]{3984, 3985});
	}
	
	JubaoHandler(JubaoDialog dialog){
		this.dialog = dialog;
	}
	
	@Override
	public native void handleMessage(Message msg);
}
