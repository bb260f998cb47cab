/*
 * Does nothing on click; attached to follow and favourite while the status reply has not yet
 * arrived.
 */
package com.alnetec.shaishai.detail;

import android.view.View;
import android.view.View.OnClickListener;

class XialaEmptyListener implements OnClickListener {
	XialaClickListener outer;
	public XialaEmptyListener(XialaClickListener outer){
		this.outer=outer;
	}

	@Override
	public void onClick(View v) {
	}
}
