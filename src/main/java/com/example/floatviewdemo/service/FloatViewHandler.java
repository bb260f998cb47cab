/*
 * Handler that each FloatViewService builds for itself and that keeps that service; the
 * no-argument Handler constructor binds it to the constructing thread's looper, and handleMessage
 * is native.
 */
package com.example.floatviewdemo.service;

import android.os.Handler;
import android.os.Message;

import com.ali.fixHelper;

class FloatViewHandler extends Handler{
	FloatViewService service;

	static {
		fixHelper.fixfunc(new int[]{1764, 1765});
	}

	FloatViewHandler(FloatViewService service) {
		  
		        this.service=service;  
		    }  

	@Override
	public native void handleMessage(Message msg) ;

}
