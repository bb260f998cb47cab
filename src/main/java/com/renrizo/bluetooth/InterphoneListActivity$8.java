package com.renrizo.bluetooth;

import android.view.View;

import com.ali.fixHelper;

/**
 * View click listener that stores its InterphoneListActivity; its onClick is native, and class
 * loading passes an int array to fixHelper.fixfunc.
 */
class InterphoneListActivity$8 implements android.view.View.OnClickListener
{

	static
	{
		fixHelper.fixfunc(new int[] {
			5812, 5813
		});
	}

	InterphoneListActivity activity;

	InterphoneListActivity$8(InterphoneListActivity interphoneListActivity)
	{
		activity = interphoneListActivity;
	}

	public native void onClick(View view);
}
