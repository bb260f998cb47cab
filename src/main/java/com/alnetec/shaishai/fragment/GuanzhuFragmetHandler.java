/*
 * Handler that GuanzhuFragmet posts its message 1 and message 2 to, holding that fragment.
 */
package com.alnetec.shaishai.fragment;

import android.os.Handler;
import android.os.Message;

class GuanzhuFragmetHandler extends Handler {
	private int listssSize;
	GuanzhuFragmet fragment;

	GuanzhuFragmetHandler(GuanzhuFragmet fragment) {
		this.fragment = fragment;
	}

	@Override
	public void handleMessage(Message msg) {
	}
}
