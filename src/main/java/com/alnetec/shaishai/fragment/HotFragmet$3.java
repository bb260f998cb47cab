/*
 * Task that loadPage creates once per call, holding the fragment and the offset to fetch; its
 * native run executes on a new Thread.
 */
package com.alnetec.shaishai.fragment;

import com.ali.fixHelper;

class HotFragmet$3 implements Runnable {
	private String data;
	HotFragmet this$0;
	private int val$start;

	static {
		fixHelper.fixfunc(new int[] { 3388, 3389 });
	}

	HotFragmet$3(HotFragmet fragmet, int start) {
		this.this$0 = fragmet;
		this.val$start = start;
	}

	@Override
	public native void run();
}
