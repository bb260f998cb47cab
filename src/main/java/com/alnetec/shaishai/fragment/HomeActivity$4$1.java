/*
 * Runnable that holds a HomeActivity$4; its run is native, and the static block calls
 * fixHelper.fixfunc on class load.
 */
package com.alnetec.shaishai.fragment;

import com.ali.fixHelper;

class HomeActivity$4$1 implements Runnable {
	HomeActivity$4 this$1;

	static {
		fixHelper.fixfunc(new int[] { 4234, 4235 });
	}

	HomeActivity$4$1(HomeActivity$4 parent) {
		this.this$1 = parent;
	}

	@Override
	public native void run();
}
