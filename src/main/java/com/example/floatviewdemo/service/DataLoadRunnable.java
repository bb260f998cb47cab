/*
 * Runnable that FloatViewService.getData starts on a new thread; it keeps the service it was built
 * with, and its run is native.
 */
package com.example.floatviewdemo.service;

import com.ali.fixHelper;

class DataLoadRunnable implements Runnable {
	FloatViewService service;

	static {
		fixHelper.fixfunc(new int[]{1943, 1944});
	}

	DataLoadRunnable(FloatViewService service) {
		  
      this.service=service;  
  } 

	@Override
	public native void run() ;

}
