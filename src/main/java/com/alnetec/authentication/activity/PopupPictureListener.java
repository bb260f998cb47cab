/*
 * Listener for the album row of the photo popup. It keeps the certification screen and the popup
 * it was attached to in popupwind.
 */
package com.alnetec.authentication.activity;

import android.view.View;

import com.alnetec.authentication.util.PopupWindows;

class PopupPictureListener implements View.OnClickListener {
	private final CertificationLeaderActivity activity;
	private final PopupWindows windows;

	PopupPictureListener(CertificationLeaderActivity certificationLeaderActivity,
			PopupWindows pop) {
		this.activity = certificationLeaderActivity;
		this.windows = pop;
	}

	
	@Override
	public void onClick(View arg0) {
		
	}
}
