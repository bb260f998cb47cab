/*
 * SMS SDK event handler that keeps the RegisterClickListener that created it and receives
 * afterEvent with the event, result and data.
 */
package com.alnetec.activity;

import cn.smssdk.EventHandler;

class RegisterEventHandler extends EventHandler {
	RegisterClickListener activity;
	
	RegisterEventHandler(final RegisterClickListener activity){
		this.activity = activity;
	}
	
	@Override
	public native void afterEvent(int event, int result, Object data);
}
