/*
 * Closes the confirmation dialog that its DeleteClickListener created and stored, leaving the list
 * untouched.
 */
package com.alnetec.shaishai.util;

import android.view.View;

class CancelClickListener implements View.OnClickListener {
	final DeleteClickListener listener;

	CancelClickListener(DeleteClickListener listener) {
		this.listener = listener;
	}

	@Override
	public void onClick(View v) {
		listener.dialog.dismiss();
	}
}
