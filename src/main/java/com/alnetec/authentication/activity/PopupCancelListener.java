/*
 * Dismisses the photo popup when its cancel row is tapped. popupwind creates one for each popup,
 * passing the screen and that popup.
 */
package com.alnetec.authentication.activity;

import android.view.View;

import com.alnetec.authentication.util.PopupWindows;

class PopupCancelListener implements View.OnClickListener{

	private final CertificationLeaderActivity activity;
	private final PopupWindows windows;

	PopupCancelListener(CertificationLeaderActivity certificationLeaderActivity,
			PopupWindows pop) {
		this.activity = certificationLeaderActivity;
		this.windows = pop;
	}
	@Override
	public void onClick(View arg0) {
		windows.dismiss();
	}

}
