/*
 * Click handler tied to an UpdateTextTask. Its onClick is declared native, so the body comes from
 * JNI code.
 */
package com.alnetec.authentication.activity;

import android.view.View;

class UpdateTextTaskClickListener implements View.OnClickListener {
	
	final CertificationShowActivity.UpdateTextTask task;
	UpdateTextTaskClickListener(CertificationShowActivity.UpdateTextTask task) {
		this.task = task;
	}

	@Override
	public native void onClick(View v);
}
