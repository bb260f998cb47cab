/*
 * Application whose onCreate is native; its static block calls fixHelper.fixfunc with an int array
 * when the class loads.
 */
package com.welnelor.common;

import android.app.Application;

import com.ali.fixHelper;

public class NRApplication extends Application {
	private static final String TAG = NRApplication.class.getSimpleName();
	static {
	        fixHelper.fixfunc(new int[]{3072, 3073});
	   }
	@Override
	public native void onCreate();
}
