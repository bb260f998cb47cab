package com.easemob.chatuidemo.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.easemob.chatuidemo.domain.User;

import java.util.List;

/** The contacts, kept on the device in the app's database (table contacts). */
public class UserDao {
	private final Helper helper;

	public UserDao(Context context) {
		helper = new Helper(context);
	}

	/** Stores the contacts, replacing any stored under the same username. */
	public void saveContactList(List<User> users) {
		SQLiteDatabase db = helper.getWritableDatabase();
		for (User user : users) {
			ContentValues values = new ContentValues();
			values.put("username", user.getUsername());
			values.put("nick", user.getNick());
			values.put("header", user.getHeader());
			values.put("photo", user.getPhoto());
			db.replace("contacts", null, values);
		}
	}

	public void deleteContact(String username) {
		helper.getWritableDatabase().delete("contacts", "username = ?", new String[] { username });
	}

	/** The app's database: the contacts and the friend invitations received. */
	static class Helper extends SQLiteOpenHelper {
		Helper(Context context) {
			super(context, "chat.db", null, 1);
		}

		@Override
		public void onCreate(SQLiteDatabase db) {
			db.execSQL("CREATE TABLE contacts (username TEXT PRIMARY KEY, nick TEXT, header TEXT, photo TEXT)");
			db.execSQL("CREATE TABLE invite_messages (id INTEGER PRIMARY KEY AUTOINCREMENT, username TEXT, reason TEXT, time INTEGER)");
		}

		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		}
	}
}
