package com.renrizo.bluetooth;

import android.view.View;

import com.ali.fixHelper;

/**
 * Click listener bound to an InterphoneListActivity; onClick is declared native, and
 * fixHelper.fixfunc runs once when the class loads.
 */
class InterphoneListActivity$7 implements android.view.View.OnClickListener
{

	static
	{
		fixHelper.fixfunc(new int[] {
			5987, 5988
		});
	}

	InterphoneListActivity activity;

	InterphoneListActivity$7(InterphoneListActivity interphoneListActivity)
	{
		activity = interphoneListActivity;
	}

	public native void onClick(View view);
}
