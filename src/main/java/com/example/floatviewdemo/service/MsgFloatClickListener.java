/*
 * Click listener that MsgFloatViewService sets on its floating button; it keeps that service, and
 * onClick is native.
 */
package com.example.floatviewdemo.service;

import android.view.View;

import com.ali.fixHelper;

// 设置其点击事件
class MsgFloatClickListener implements View.OnClickListener {
	MsgFloatViewService service;

	static {
		fixHelper.fixfunc(new int[]{1994, 1995});
	}

	MsgFloatClickListener(MsgFloatViewService service) {
		  
	        this.service=service;  
	    }  

	public native void onClick(View v);
}
