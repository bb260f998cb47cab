/*
 * Click handler for the address-book button of the tap dialog: opens AddressActivity from the
 * contact-list screen and closes the dialog.
 */
package com.alnetec.activity;

import android.content.Intent;
import android.view.View;

import com.easemob.chatuidemo.activity.AddressActivity;
import com.alnetec.authentication.util.DetailsDialog;

class ItemClickAddressListener implements View.OnClickListener {
	
	final ItemClickListener parent;
	private final DetailsDialog dialog;
	
	ItemClickAddressListener(ItemClickListener o, DetailsDialog dialog) {
		this.parent = o;
		this.dialog = dialog;
	}
	
	public void onClick(View v) {
		Intent intent = new Intent(parent.activity, AddressActivity.class);
		parent.activity.startActivity(intent);
		dialog.dismiss();	
	}	
}
