/*
 * Button listener whose only action is to dismiss its dialog; it sends no request and changes no
 * fragment state.
 */
package com.easemob.chatuidemo.activity;

import android.app.Dialog;
import android.view.View;
import android.view.View.OnClickListener;

class SettingsFragment$5$1 implements OnClickListener {

	final SettingsFragment$5 outer;
	private final Dialog dialog;

	SettingsFragment$5$1(SettingsFragment$5 outerown, Dialog dialog) {
		super();
		this.outer = outerown;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
		
	}
}
