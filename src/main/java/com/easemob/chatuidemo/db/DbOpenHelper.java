package com.easemob.chatuidemo.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/** The chat database: the contacts and the friend invitations received. */
class DbOpenHelper extends SQLiteOpenHelper {
	static final String NAME = "chat.db";

	DbOpenHelper(Context context) {
		super(context.getApplicationContext(), NAME, null, 1);
	}

	@Override
	/** Two helpers may open a new database at once (the daos run on several threads). */
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE IF NOT EXISTS " + UserDao.TABLE + " (username TEXT PRIMARY KEY, nick TEXT, header TEXT, photo TEXT)");
		db.execSQL("CREATE TABLE IF NOT EXISTS " + InviteMessgeDao.TABLE + " (id INTEGER PRIMARY KEY AUTOINCREMENT, username TEXT)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}
}
