/*
 * EMCallBack holding the fragment and its progress dialog. Only onSuccess acts; onProgress and
 * onError leave the dialog and activity untouched.
 */
package com.easemob.chatuidemo.activity;

import android.app.ProgressDialog;

import com.easemob.EMCallBack;

 class SettingsFragment$14 implements EMCallBack
 {
	final SettingsFragment fragment;
	private final ProgressDialog dialog;
	SettingsFragment$14(SettingsFragment settingsfragment, ProgressDialog dialog)
	{
		super();
		this.fragment = settingsfragment;
		 this.dialog = dialog;
	}
	@Override
	public void onSuccess()
	{
		// runOnUiThread runs the step at once on the UI thread, or queues it there. The dialog and
		// activity calls therefore happen on the UI thread whichever thread delivers onSuccess.
		fragment.getActivity().runOnUiThread(new SettingsFragment$14$1(this, dialog));
		// 重新显示登陆页面
	}
	@Override
	public void onProgress(int progress, String status)
	{
	       
	}
	@Override
	public void onError(int code, String message)
	{
	   
	}
}
