/*
 * Listener holding SettingsFragment$2 and a dialog, with a native onClick. SettingsFragment$2$1$1
 * reaches the fragment through this class's owner field.
 */
package com.easemob.chatuidemo.activity;

import android.app.Dialog;
import android.view.View;
import android.view.View.OnClickListener;

import com.ali.fixHelper;

/**
 * 功能或用途：选择性别的对弹框中的监听器进行操作  <br>
 */
class SettingsFragment$2$1 implements OnClickListener {

	SettingsFragment$2 owner;
	private Dialog dialog;

	static
	{
		fixHelper.fixfunc(new int[]{6370, 6371});
	}

	SettingsFragment$2$1(SettingsFragment$2 settingsfragment, Dialog dialog) {
		super();
		this.owner = settingsfragment;
		this.dialog = dialog;
	}

	@Override
	public native void onClick(View v);
}
