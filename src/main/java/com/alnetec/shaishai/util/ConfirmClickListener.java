/*
 * Handles the confirm button of the delete dialog. It records the row in the adapter, starts a
 * background thread carrying that row's post id, then closes the dialog.
 */
package com.alnetec.shaishai.util;

import android.view.View;

import com.alnetec.activity.SaiBean;

class ConfirmClickListener implements View.OnClickListener {
	final DeleteClickListener listener;

	ConfirmClickListener(DeleteClickListener listener, int i) {
		this.listener = listener;
		this.position = i;
	}

	private final int position;

	@Override
	public void onClick(View v) {
		listener.adapter.deleteposition = position;
		deletecang(listener.adapter.savelist.get(position).getId());
		listener.dialog.dismiss();
	}

	private void deletecang(String saisaiid) {
		new Thread(new DeleteRunnable(this, saisaiid)).start();
	}

}
