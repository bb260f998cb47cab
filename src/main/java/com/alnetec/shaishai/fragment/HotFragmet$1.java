/*
 * Handler owned by HotFragmet; its native handleMessage receives, among others, the what=1 message
 * with cached JSON that onCreateView sends.
 */
package com.alnetec.shaishai.fragment;

import android.os.Handler;
import android.os.Message;

import com.ali.fixHelper;

class HotFragmet$1 extends Handler {
	private int listssSize;
	HotFragmet this$0;

	static {
		fixHelper.fixfunc(new int[] { 3329, 3330 });
	}

	HotFragmet$1(HotFragmet fragmet) {
		this.this$0 = fragmet;
	}

	@Override
	public native void handleMessage(Message msg);
}
