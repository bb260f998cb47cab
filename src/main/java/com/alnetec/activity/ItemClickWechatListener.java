/*
 * Dialog button handler that shares the invite to the "Wechat" platform through
 * ContactlistActivity.showShare, then closes the dialog.
 */
package com.alnetec.activity;

import android.view.View;

import com.alnetec.authentication.util.DetailsDialog;

class ItemClickWechatListener implements View.OnClickListener {
	
	final ItemClickListener parent;
	private final DetailsDialog dialog;
	
	ItemClickWechatListener(ItemClickListener o, DetailsDialog dialog) {
		this.parent = o;
		this.dialog = dialog;
	}
	
	public void onClick(View v) {
		parent.activity.showShare("Wechat");
		dialog.dismiss();
		
	}
}
