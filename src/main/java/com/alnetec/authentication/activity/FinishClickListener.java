/*
 * Back-button handler that finishes the activity at once, without stepping back through WebView
 * history the way the back key does.
 */
package com.alnetec.authentication.activity;

import android.view.View;

class FinishClickListener implements View.OnClickListener {
	
	final CertificationWebActivity activity;
	FinishClickListener(CertificationWebActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View arg0) {
		activity.finish();
	}
}
