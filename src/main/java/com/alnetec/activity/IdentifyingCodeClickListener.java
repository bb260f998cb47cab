/*
 * Click listener that opens the IdentifyingCode screen, using the login activity it holds as the
 * launch context.
 */
package com.alnetec.activity;

import android.content.Intent;
import android.view.View;

import com.alnetec.register.IdentifyingCode;

class IdentifyingCodeClickListener implements View.OnClickListener {
	final HXLoginActivity activity;
	IdentifyingCodeClickListener(final HXLoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View arg0) {
		Intent intent = new Intent(activity, IdentifyingCode.class);
		activity.startActivity(intent);
	}
}
