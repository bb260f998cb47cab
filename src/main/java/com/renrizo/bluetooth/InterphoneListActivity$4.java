package com.renrizo.bluetooth;

import android.view.View;
import android.widget.AdapterView;

import com.ali.fixHelper;

/**
 * Item-click listener for InterphoneListActivity, receiving the parent, the clicked view, the
 * position and the row id; it keeps the activity reference and declares onItemClick native.
 */
class InterphoneListActivity$4 implements android.widget.AdapterView.OnItemClickListener
{

	static
	{
		fixHelper.fixfunc(new int[] {
			5969, 5970
		});
	}

	InterphoneListActivity activity;

	InterphoneListActivity$4(InterphoneListActivity interphoneListActivity)
	{
		activity = interphoneListActivity;
	}

	public native void onItemClick(AdapterView<?> parent, View view, int position, long id);
}
