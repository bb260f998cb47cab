/*
 * Runnable that mytest starts on a new thread when the network is up; run is native and acts on
 * the SelectContanctNcik held in this$0.
 */
package com.alnetec.activity;

import com.ali.fixHelper;

class SelectContanctNcik$2 implements Runnable {
	SelectContanctNcik this$0;

	static {
		fixHelper.fixfunc(new int[]{4769, 4770});
	}

	SelectContanctNcik$2(SelectContanctNcik selectContanctNcik) {
		this$0 = selectContanctNcik;
	}

	@Override
	public native void run();
}
