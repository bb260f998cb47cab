/*
 * Creates and opens shaishai_save.db at schema version 1. The database holds one save_offline
 * table of text columns keyed by an autoincrement _id, which SaveDao reads and writes.
 */
package com.alnetec.shaishaipublish.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class Save_offLineHelper extends SQLiteOpenHelper {

	public Save_offLineHelper(Context context) {
		super(context, "shaishai_save.db", null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// SQLite gives each vachar(20) column text affinity and does not enforce the length.
		db.execSQL("create table save_offline(_id integer primary key autoincrement,"
					+ "message vachar(20),"
					+ "images vachar(20),"
					+ "created_at vachar(20),"
					+ "loc_text vachar(20),"
					+ "alt vachar(20),"
					+ "weather vachar(20),"
					+ "stype vachar(20))");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

	}

}
