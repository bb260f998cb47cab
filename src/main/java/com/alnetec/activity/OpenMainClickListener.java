/*
 * Click listener that opens WelcomeActivity and then finishes the login activity, so pressing back
 * does not return to it.
 */
package com.alnetec.activity;

import android.content.Intent;
import android.view.View;

import com.example.test.WelcomeActivity;

class OpenMainClickListener implements View.OnClickListener {
	final HXLoginActivity activity;
	OpenMainClickListener(final HXLoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.startActivity(new Intent(activity, WelcomeActivity.class));
		activity.finish();
	}
}
