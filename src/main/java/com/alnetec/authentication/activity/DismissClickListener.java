/*
 * Closes the photo popup it was built with when tapped; it keeps the certification screen
 * alongside that popup.
 */
package com.alnetec.authentication.activity;

import android.view.View;

import com.alnetec.authentication.util.PopupWindows;

class DismissClickListener implements View.OnClickListener {

	private final CertificationLeaderActivity activity;
	private final PopupWindows windows;

	DismissClickListener(CertificationLeaderActivity certificationLeaderActivity,
			PopupWindows pop) {
		this.activity = certificationLeaderActivity;
		this.windows = pop;
	}

	@Override
	public void onClick(View arg0) {
		windows.dismiss();
	}
}
