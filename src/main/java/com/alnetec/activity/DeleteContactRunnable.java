/*
 * Background-thread body for deleteContact: removes the contact on the chat server, then from the
 * local UserDao table and the in-memory contact map, and posts a success or error runnable to the
 * UI thread. The removals run in that order, so an exception in any step skips the later ones and
 * takes the error path.
 */
package com.alnetec.activity;

import android.app.ProgressDialog;

import com.easemob.chat.EMContactManager;
import com.easemob.chatuidemo.DemoApplication;
import com.easemob.chatuidemo.db.UserDao;
import com.easemob.chatuidemo.domain.User;

/**
 * 删除联系人
 */
class DeleteContactRunnable implements Runnable {
	
	ContactlistActivity activity;
	private ProgressDialog pd;
	private User tobeDeleteUser;
	
	DeleteContactRunnable(ContactlistActivity activity, User tobeDeleteUser, ProgressDialog pd) {
		this.activity = activity;
		this.tobeDeleteUser = tobeDeleteUser;
		this.pd = pd;
	}
	
	@Override
	public void run() {
				try {	
					EMContactManager.getInstance().deleteContact(tobeDeleteUser.getUsername());
					// 删除db和内存中此用户的数据
					UserDao dao = new UserDao(activity);
					dao.deleteContact(tobeDeleteUser.getUsername());
					// Removing the key from the shared map keeps the next getContactList from
					// returning this user.
					DemoApplication.getInstance().getContactList().remove(tobeDeleteUser.getUsername());
					activity.runOnUiThread(new DeleteContactSuccessRunnable(this, pd, tobeDeleteUser));
				
				} catch (final Exception e) {
					activity.runOnUiThread(new DeleteContactErrorRunnable(this, pd, e));
				}

			}
}
