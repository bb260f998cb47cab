/*
 * Runnable that FloatViewService.gethead starts on a new thread with the service and a photo URI
 * string; it keeps both, and run is native.
 */
package com.example.floatviewdemo.service;

import com.ali.fixHelper;

class PhotoUriRunnable implements Runnable{
	private String uri;
	FloatViewService service;

	static {
		fixHelper.fixfunc(new int[]{1916, 1917});
	}

	PhotoUriRunnable(FloatViewService service, String uri) {
		  
      this.service=service;
      this.uri=uri;
  } 
	@Override
	public native void run() ;
}
