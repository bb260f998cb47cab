/*
 * Dialog button handler that shares the invite to the "QQ" platform through
 * ContactlistActivity.showShare, then closes the dialog.
 */
package com.alnetec.activity;

import android.view.View;

import com.alnetec.authentication.util.DetailsDialog;

class ItemClickQqListener implements View.OnClickListener {
	
	final ItemClickListener parent;
	private final DetailsDialog dialog;
	
	ItemClickQqListener(ItemClickListener o, DetailsDialog dialog) {
		this.parent = o;
		this.dialog = dialog;
	}
	
	public void onClick(View v) {
		parent.activity.showShare("QQ");
		dialog.dismiss();
	}
}
