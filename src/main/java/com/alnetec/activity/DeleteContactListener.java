/*
 * Click handler for the delete button in the long-press dialog: resolves the user at the pressed
 * position, starts ContactlistActivity.deleteContact, deletes that user's stored invite messages
 * and closes the dialog.
 */
package com.alnetec.activity;

import android.view.View;

import com.easemob.chatuidemo.db.InviteMessgeDao;
import com.easemob.chatuidemo.domain.User;
import com.alnetec.authentication.util.DetailsDialog;

class DeleteContactListener implements View.OnClickListener {
	
	final ItemLongClickListener parent;
	
	private final int position;
	private final DetailsDialog dialog;
	
	DeleteContactListener(ItemLongClickListener o, int position, DetailsDialog dialog) {
		this.parent = o;
		this.position = position;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View arg0) {
		User tobeDeleteUser = parent.activity.adapter.getItem(position);
		parent.activity.deleteContact(tobeDeleteUser);
		// 删除此用户的邀请消息
		InviteMessgeDao dao = new InviteMessgeDao(parent.activity);
		// Runs on the UI thread as soon as the background delete has started, independent of how
		// that delete ends.
		dao.deleteMessage(tobeDeleteUser.getUsername());
		
		dialog.dismiss();
	}

}
