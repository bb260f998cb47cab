/*
 * Handles a tap on one photo cell. It stores the cell's fixed index in the screen's posi, hides
 * the soft keyboard using the window tokens of the introduction field and the last bound grid
 * image, then opens the photo source popup. getView creates a fresh instance on every bind, so the
 * index always matches the row it was attached to.
 */
package com.alnetec.authentication.activity;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class GridItemClickListener implements View.OnClickListener {

	private final CertificationLeaderActivity activity;
	private final CertificationLeaderActivity.GridAdapter adapter;
	private final int position;

	GridItemClickListener(CertificationLeaderActivity certificationLeaderActivity,
			CertificationLeaderActivity.GridAdapter gridAdapter, int posi) {
		this.activity = certificationLeaderActivity;
		this.adapter = gridAdapter;
		this.position = posi;
	}

	@Override
	public void onClick(View v) {
		activity.posi = position;
		InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(activity.leader_introduction.getWindowToken(), 0);
		imm.hideSoftInputFromWindow(adapter.holder.image.getWindowToken(), 0);
		activity.popupwind();
	}

}
