/*
 * A click listener that does nothing; it is attached to the author's own follow, chat and report
 * buttons, and to report when not logged in.
 */
package com.alnetec.shaishai.detail;

import android.view.View;
import android.view.View.OnClickListener;

class XialaEmpty2Listener implements OnClickListener {
	XialaClickListener outer;
	public XialaEmpty2Listener(XialaClickListener outer){
		this.outer=outer;
	}

	@Override
	public void onClick(View v) {

	}
}
