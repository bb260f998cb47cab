/*
 * Click handler for the blacklist button in the long-press dialog: looks up the pressed user by
 * adapter position, passes its username to ContactlistActivity.moveToBlacklist, then closes the
 * dialog.
 */
package com.alnetec.activity;

import android.view.View;

import com.easemob.chatuidemo.domain.User;
import com.alnetec.authentication.util.DetailsDialog;

class BlacklistListener implements View.OnClickListener {
	
	final ItemLongClickListener parent;
	
	private final int position;
	private final DetailsDialog dialog;
	
	BlacklistListener(ItemLongClickListener o, int position, DetailsDialog dialog) {
		this.parent = o;
		this.position = position;
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(View arg0) {
		  User user = parent.activity.adapter.getItem(position);
		  parent.activity.moveToBlacklist(user.getUsername());
		  dialog.dismiss();
	}

}
