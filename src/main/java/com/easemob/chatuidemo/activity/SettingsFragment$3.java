/*
 * Click listener holding one SettingsFragment. Its static block calls fixHelper.fixfunc at class
 * initialization, and onClick is declared native.
 */
package com.easemob.chatuidemo.activity;

import android.view.View;
import android.view.View.OnClickListener;

import com.ali.fixHelper;

class SettingsFragment$3 implements OnClickListener
{
	SettingsFragment fragment;

	static {
		fixHelper.fixfunc(new int[]{7930, 7931});
	}

	SettingsFragment$3(SettingsFragment settingsfragment) {
		super();
		this.fragment = settingsfragment;
	}

	@Override
	public native void onClick(View v);
}
