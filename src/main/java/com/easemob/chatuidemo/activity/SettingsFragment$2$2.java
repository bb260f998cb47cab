/*
 * Listener that holds SettingsFragment$2 and a dialog, with a native onClick. Its static access$0
 * returns the owner field of whichever instance is passed in.
 */
package com.easemob.chatuidemo.activity;

import android.app.Dialog;
import android.view.View;
import android.view.View.OnClickListener;

import com.ali.fixHelper;

class SettingsFragment$2$2 implements OnClickListener {

	SettingsFragment$2 owner;
	private Dialog dialog;

	static {
		fixHelper.fixfunc(new int[]{6290, 6291});
	}

	// accessor for the outer listener
	static SettingsFragment$2 access$0(SettingsFragment$2$2 listener) {
		return listener.owner;
	}

	SettingsFragment$2$2(SettingsFragment$2 settingsfragment, Dialog dialog) {
		super();
		this.owner = settingsfragment;
		this.dialog = dialog;
	}

	@Override
	public native void onClick(View v);
}
