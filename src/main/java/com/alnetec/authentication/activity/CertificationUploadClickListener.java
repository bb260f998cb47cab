/*
 * Click handler that asks the activity's page, through its Jockey bridge, to start an upload. It
 * sends certification_upload when isnews is false and certification_leader_upload when isnews is
 * true.
 */
package com.alnetec.authentication.activity;

import android.view.View;

class CertificationUploadClickListener implements View.OnClickListener {
	
	final CertificationWebActivity activity;
	CertificationUploadClickListener(CertificationWebActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (!activity.isnews) {
			activity.jockey.send("certification_upload",
					activity.recharge_webview);
		} else {
			activity.jockey.send("certification_leader_upload",
					activity.recharge_webview);
		}

	}
}
