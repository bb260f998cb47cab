/*
 * Listener for the forward dialog's cancel button: it closes zhuanDialog without sending anything.
 */
package com.alnetec.shaishai.detail;

import android.view.View;

class DismissClickListener implements android.view.View.OnClickListener {

	final Me_shaishai_detail detail;
	DismissClickListener(Me_shaishai_detail detail) {
		this.detail = detail;
	}

	@Override
	public void onClick(View v) {
		detail.zhuanDialog.dismiss();
		
	}
}
