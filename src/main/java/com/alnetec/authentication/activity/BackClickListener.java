/*
 * Closes the certification screen it was built with when the clicked view is tapped; it is wired
 * to the back area.
 */
package com.alnetec.authentication.activity;

import android.view.View;

class BackClickListener implements View.OnClickListener {

	private final CertificationLeaderActivity activity;
	
	BackClickListener(CertificationLeaderActivity certificationLeaderActivity) {
		this.activity = certificationLeaderActivity;
	}

	@Override
	public void onClick(View arg0) {
	activity.finish();
	}
}
