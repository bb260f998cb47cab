/*
 * Listener storing SettingsFragment$2 and a dialog. A static block calls fixHelper.fixfunc when
 * the class is initialized, and onClick is declared native.
 */
package com.easemob.chatuidemo.activity;

import android.app.Dialog;
import android.view.View;
import android.view.View.OnClickListener;

import com.ali.fixHelper;

class SettingsFragment$2$3 implements OnClickListener {

	SettingsFragment$2 owner;
	private Dialog dialog;

	static {
		fixHelper.fixfunc(new int[]{6435, 6436});
	}

	SettingsFragment$2$3(SettingsFragment$2 settingsfragment, Dialog dialog) {
		super();
		this.owner = settingsfragment;
		this.dialog = dialog;
	}

	@Override
	public native void onClick(View v);
}
