/*
 * Click handler for one photo-grid cell. It records the cell's index in the activity's posi field
 * and hides the soft keyboard for the introduction field and for the cell image. It then opens the
 * activity's photo-source popup.
 */
package com.alnetec.authentication.activity;

import android.content.Context;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.inputmethod.InputMethodManager;

class GridImageClickListener implements OnClickListener {
	private final CertificationLeaderShallActivity activity;
	private final CertificationLeaderShallActivity.GridAdapter adapter;
	private final int position;

	GridImageClickListener(CertificationLeaderShallActivity activity,
			CertificationLeaderShallActivity.GridAdapter adapter, int position) {
		this.activity = activity;
		this.adapter = adapter;
		this.position = position;
	}

	@Override
   public void onClick(View v) {
	// This must be set before the popup opens, because onActivityResult reads posi when the crop
	// returns to decide whether to replace an entry or append one.
	activity.posi=position;
	InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);  
     imm.hideSoftInputFromWindow(activity.leader_introduction.getWindowToken(), 0);
     imm.hideSoftInputFromWindow(adapter.holder.image.getWindowToken(), 0);
	activity.popupwind();
	}

}
