/*
 * Opens the size table screen's share chooser by calling TransformationActivity.showShare on each
 * click of its view.
 */
package com.welnelor.tools;

import android.view.View;

class TransformationShareClickListener implements View.OnClickListener {
	final TransformationActivity activity;

	TransformationShareClickListener(TransformationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View arg0) {
		activity.showShare();
	}
}
