package com.easemob.chatuidemo.db;

import android.content.Context;

/** The friend invitations received, kept on the device. */
public class InviteMessgeDao {
	static final String TABLE = "new_friends_msgs";
	private final DbOpenHelper helper;

	public InviteMessgeDao(Context context) {
		helper = new DbOpenHelper(context);
	}

	/** Deletes the invitations from username. */
	public void deleteMessage(String username) {
		helper.getWritableDatabase().delete(TABLE, "username = ?", new String[] { username });
		helper.close();
	}
}
