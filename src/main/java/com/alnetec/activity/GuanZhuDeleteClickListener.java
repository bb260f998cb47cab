/*
 * Confirms a follow deletion from the long-press dialog: a click starts a background thread
 * running GuanZhuDeleteRunnable, which is handed this listener, and then dismisses the dialog.
 */
package com.alnetec.activity;

import android.app.Dialog;
import android.view.View;

class GuanZhuDeleteClickListener implements View.OnClickListener {

	final GuanZhuLongClickListener listener;
	private final Dialog dialog;

	GuanZhuDeleteClickListener(GuanZhuLongClickListener listener,Dialog dialog) {
		this.listener = listener;
		this.dialog = dialog;

	}

	@Override
	public void onClick(View v) {
		deleteguan();
		dialog.dismiss();
	}

	private void deleteguan() {
		new Thread(new GuanZhuDeleteRunnable(this)).start();
		dialog.dismiss();
	}
}
