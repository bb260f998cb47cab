/*
 * Click handler for the sex dialog's other button; it closes the dialog without a request or any
 * change to the fragment or DemoApplication.
 */
package com.easemob.chatuidemo.activity;

import android.app.Dialog;
import android.view.View;
import android.view.View.OnClickListener;

class SettingsFragment$2$1$2 implements OnClickListener {

	final SettingsFragment$2$1 owner;
	private final Dialog dialog;

	SettingsFragment$2$1$2(SettingsFragment$2$1 listener, Dialog dialog) {
		super();
		this.owner = listener;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
		
	}
}
