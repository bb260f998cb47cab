/*
 * Click listener that FloatViewService sets on its floating button; it keeps that service, and
 * onClick is native.
 */
package com.example.floatviewdemo.service;

import android.view.View;

import com.ali.fixHelper;

// 设置其点击事件
class FloatClickListener implements View.OnClickListener {
	FloatViewService service;

	static {
		fixHelper.fixfunc(new int[]{1858, 1859});
	}

	FloatClickListener(FloatViewService service) {
		  
	        this.service=service;  
	    }  

	public native void onClick(View v);

}
