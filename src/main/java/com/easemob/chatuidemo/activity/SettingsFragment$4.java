/*
 * Click listener for the birthday calendar. SettingsFragment$4$1 through $4$4 reach the fragment
 * through its fragment field, and its own onClick is native.
 */
package com.easemob.chatuidemo.activity;

import android.view.View;
import android.view.View.OnClickListener;

import com.ali.fixHelper;

/**
 * 功能或用途： 日历选择框  <br>
 */
class SettingsFragment$4 implements OnClickListener {
	SettingsFragment fragment;

	static {
		fixHelper.fixfunc(new int[]{8148, 8149});
	}

	SettingsFragment$4(SettingsFragment settingsfragment) {
		super();
		this.fragment = settingsfragment;
	}

	@Override
	public native void onClick(View v);
}
