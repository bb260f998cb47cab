/*
 * Listener for the camera row of the photo popup. It holds the certification screen and the popup
 * that popupwind created it with.
 */
package com.alnetec.authentication.activity;

import android.view.View;

import com.alnetec.authentication.util.PopupWindows;

class PopupCameraListener implements View.OnClickListener {
	private final CertificationLeaderActivity activity;
	private final PopupWindows windows;

	PopupCameraListener(CertificationLeaderActivity certificationLeaderActivity,
			PopupWindows pop) {
		this.activity = certificationLeaderActivity;
		this.windows = pop;
	}

	@Override
	public void onClick(View arg0) {
		 
		}
}
