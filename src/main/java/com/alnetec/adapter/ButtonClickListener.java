/*
 * Click listener that holds a LeaveMessageAdapter dialog for its native onClick to act on.
 */
package com.alnetec.adapter;

import android.view.View;

import com.ali.fixHelper;

class ButtonClickListener implements View.OnClickListener {
	LeaveMessageAdapter dialog;

	static {
		fixHelper.fixfunc(new int[]{20323, 20324});
	}

	ButtonClickListener(LeaveMessageAdapter dialog) {
		this.dialog=dialog;
	}

	@Override
	public native void onClick(View v);
}
