/*
 * Click handler that always sends leader_upload to the activity's page. ConfirmClickListener sends
 * the same event once b is false.
 */
package com.alnetec.authentication.activity;

import android.view.View;

class LeaderUploadClickListener implements View.OnClickListener {
	
	final CertificationWebActivity activity;
	LeaderUploadClickListener(CertificationWebActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.jockey.send("leader_upload", activity.recharge_webview);
	}
}
