/*
 * UI-thread step queued by SettingsFragment$14 on success. It closes the progress dialog, finishes
 * the hosting activity and opens HXLoginActivity.
 */
package com.easemob.chatuidemo.activity;

import android.app.ProgressDialog;
import android.content.Intent;

import com.alnetec.activity.HXLoginActivity;

class SettingsFragment$14$1 implements Runnable {

	final SettingsFragment$14 outer;
	private final ProgressDialog dialog;

	SettingsFragment$14$1(SettingsFragment$14 outerown, ProgressDialog dialog) {
		super();
		this.outer = outerown;
		this.dialog = dialog;
	}

	@Override
	public void run() {
		// The dialog is dismissed before its activity is finished, so it does not outlive its
		// window.
		dialog.dismiss();
		this.outer.fragment.getActivity().finish();
		this.outer.fragment.startActivity(new Intent(this.outer.fragment.getActivity(),
				HXLoginActivity.class));
	}
}
