package com.alnetec.activity;

import android.content.Intent;
import android.view.View;

import com.easemob.chatuidemo.activity.NRMainActivity;

class OpenMainClickListener implements View.OnClickListener {
	final HXLoginActivity activity;
	OpenMainClickListener(final HXLoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.startActivity(new Intent(activity, NRMainActivity.class));
		// Finishing the login screen keeps Back from returning to it from the main screen.
		activity.finish();
	}
}
