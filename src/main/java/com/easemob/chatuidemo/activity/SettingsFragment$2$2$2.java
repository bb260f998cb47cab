/*
 * Second click listener under SettingsFragment$2$2, holding that listener and a dialog. The static
 * block runs fixHelper.fixfunc when the class is initialized, and onClick is native.
 */
package com.easemob.chatuidemo.activity;

import android.app.Dialog;
import android.view.View;
import android.view.View.OnClickListener;

import com.ali.fixHelper;

class SettingsFragment$2$2$2 implements OnClickListener {

	SettingsFragment$2$2 outer;
	private Dialog dialog;

	static
	{
		fixHelper.fixfunc(new int[]{5370, 5371});
	}

	SettingsFragment$2$2$2(SettingsFragment$2$2 outerown, Dialog dialog) {
		super();
		this.outer = outerown;
		this.dialog = dialog;
	}

	@Override
	public native void onClick(View v);
}
