/*
 * Closes the size table screen by finishing the TransformationActivity it holds whenever its view
 * is clicked.
 */
package com.welnelor.tools;

import android.view.View;

class TransformationBackClickListener implements View.OnClickListener {
	final TransformationActivity activity;

	TransformationBackClickListener(TransformationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View arg0) {
		activity.finish();
	}
}
