/*
 * Opens or creates add_friend.db at schema version 1 through SQLiteOpenHelper; the create and
 * upgrade hooks contain no statements, so no tables are defined here.
 */
package com.alnetec.shaishai.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 处理好友邀请的数据库
 * 
 */
public class AddFriendHelper extends SQLiteOpenHelper {
	/**
	 * Raising this number makes SQLiteOpenHelper call onUpgrade on existing databases.
	 */
	private static int NowVersion = 1;

	public AddFriendHelper(Context context) {
		super(context, "add_friend.db", null, NowVersion);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

}
