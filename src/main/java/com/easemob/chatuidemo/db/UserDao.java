/*
 * Stores contacts in the users table of the chat database. Each method opens the database through
 * this dao's own DbOpenHelper and closes the helper when it is done.
 */
package com.easemob.chatuidemo.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.easemob.chatuidemo.domain.User;

import java.util.List;

/** The contacts kept on the device. */
public class UserDao {
	static final String TABLE = "users";
	private final DbOpenHelper helper;

	public UserDao(Context context) {
		helper = new DbOpenHelper(context);
	}

	/** Replaces the stored contacts with users. */
	public void saveContactList(List<User> users) {
		SQLiteDatabase db = helper.getWritableDatabase();
		// The delete and the inserts run in one transaction. If any step throws, endTransaction
		// runs without setTransactionSuccessful, so the changes roll back and the old contacts
		// stay.
		db.beginTransaction();
		try {
			db.delete(TABLE, null, null);
			for (User user : users) {
				ContentValues values = new ContentValues();
				values.put("username", user.getUsername());
				values.put("nick", user.getNick());
				values.put("header", user.getHeader());
				values.put("photo", user.getPhoto());
				// insert returns -1 instead of throwing on a conflict, so with a duplicate
				// username in users, the first row is kept.
				db.insert(TABLE, null, values);
			}
			db.setTransactionSuccessful();
		} finally {
			db.endTransaction();
			helper.close();
		}
	}

	public void deleteContact(String username) {
		helper.getWritableDatabase().delete(TABLE, "username = ?", new String[] { username });
		helper.close();
	}
}
