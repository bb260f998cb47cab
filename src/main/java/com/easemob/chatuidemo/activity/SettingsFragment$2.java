/*
 * Click listener for the sex setting. It keeps the fragment that SettingsFragment$2$1$1 reaches
 * through owner.owner.fragment, and its onClick is native.
 */
package com.easemob.chatuidemo.activity;

import android.view.View;
import android.view.View.OnClickListener;

import com.ali.fixHelper;

/**
 * 功能或用途：  点击性别设置监听器  <br>
 */
class SettingsFragment$2 implements OnClickListener {
	SettingsFragment fragment;

	static {
		fixHelper.fixfunc(new int[]{8087, 8088});
	}

	SettingsFragment$2(SettingsFragment settingsfragment) {
		super();
		this.fragment = settingsfragment;
	}

	@Override
	public native void onClick(View v);
}
