package com.easemob.chatuidemo.db;

import android.content.Context;

/** The friend invitations received, kept in the app's database (table invite_messages). */
public class InviteMessgeDao {
	private final UserDao.Helper helper;

	public InviteMessgeDao(Context context) {
		helper = new UserDao.Helper(context);
	}

	/** Drops the invitations from username. */
	public void deleteMessage(String username) {
		helper.getWritableDatabase().delete("invite_messages", "username = ?", new String[] { username });
	}
}
