/*
 * Touch listener that FloatViewService sets on its floating button. Each instance keeps the
 * service, an isClick flag and start and end coordinates as fields that persist between calls;
 * onTouch is native.
 */
package com.example.floatviewdemo.service;

import android.view.MotionEvent;
import android.view.View;

import com.ali.fixHelper;

// 监听浮动窗口的触摸移动
class FloatTouchListener implements View.OnTouchListener {
	boolean isClick;
	float startX;
	float startY;
	float endX;
	float endY;
	FloatViewService service;

	static {
		fixHelper.fixfunc(new int[]{1799, 1800});
	}

	FloatTouchListener(FloatViewService service) {
		  
	        this.service=service;  
	    }  
	@Override
	public native boolean onTouch(View v, MotionEvent event);
}
