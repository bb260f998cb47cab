/*
 * Confirm listener for the province and city wheel dialog. It hides the placeholder, shows and
 * stores the chosen place, closes the dialog and signals the fragment's handler with message 7.
 */
package com.easemob.chatuidemo.activity;

import android.view.View;
import android.view.View.OnClickListener;

import com.easemob.chatuidemo.DemoApplication;

/**
 * 功能或用途：  对选择所在地的确定事件 <br>
 */
class SettingsFragment$15 implements OnClickListener
{
	final SettingsFragment fragment;

	SettingsFragment$15(SettingsFragment settingsfragment) 
	{
		super();
		this.fragment = settingsfragment;
	}

	@Override
	public void onClick(View v)
	{
		this.fragment.unwrite_city.setVisibility(View.GONE);
		// Province and city are joined with no separator; for example, "Hubei" and "Wuhan" give
		// "HubeiWuhan".
		this.fragment.mCity.setText(this.fragment.mCurrentProviceName + this.fragment.mCurrentCityName);
		DemoApplication.getInstance().setAddress(fragment.mCurrentProviceName+fragment.mCurrentCityName);
		this.fragment.mWheelDialog.dismiss();
		// Sent after the address is stored, so code reacting to message 7 sees the new value in
		// DemoApplication.
		this.fragment.handler.sendEmptyMessage(7);
	}
}
