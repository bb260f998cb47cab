/*
 * Handler bound to one SettingsFragment. Its handleMessage is declared native, and the nested
 * upload callbacks reach the fragment through the fragment field.
 */
package com.easemob.chatuidemo.activity;

import android.os.Handler;
import android.os.Message;

import com.ali.fixHelper;

class SettingsFragment$1 extends Handler {
	SettingsFragment fragment;
	static {
		fixHelper.fixfunc(new int[]{8254, 8255});
	}

	SettingsFragment$1(SettingsFragment settingsfragment) {
		super();
		this.fragment = settingsfragment;
	}

	@Override
	public native void handleMessage(Message msg);
}
