/*
 * Touch listener that MsgFloatViewService sets on its floating button. Each instance keeps the
 * service, an isClick flag and start and end coordinates as fields that persist between calls;
 * onTouch is native.
 */
package com.example.floatviewdemo.service;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

import com.ali.fixHelper;

// 监听浮动窗口的触摸移动
class MsgFloatTouchListener implements View.OnTouchListener {
	boolean isClick;
	float startX;
	float startY;
	float endX;
	float endY;
	MsgFloatViewService service;

	static {
		fixHelper.fixfunc(new int[]{2055, 2056});
	}

	MsgFloatTouchListener(MsgFloatViewService service) {
		  
	        this.service=service;  
	    }  

	@SuppressLint("ClickableViewAccessibility")
	@Override
	public native boolean onTouch(View v, MotionEvent event);

}
