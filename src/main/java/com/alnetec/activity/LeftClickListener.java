/*
 * Toggles the radio group menu between VISIBLE and GONE on each click of the left header area;
 * ContactlistActivity.onTouchEvent hides it again.
 */
package com.alnetec.activity;

import android.view.View;

class LeftClickListener implements View.OnClickListener {
	
	ContactlistActivity activity;
	
	LeftClickListener(ContactlistActivity activity) {
		this.activity = activity;
	}
	
	public void onClick(View v) {
		if (activity.radioGroup.getVisibility() == View.VISIBLE) {
			activity.radioGroup.setVisibility(View.GONE);
		} else {
			activity.radioGroup.setVisibility(View.VISIBLE);
		}
	}
}
