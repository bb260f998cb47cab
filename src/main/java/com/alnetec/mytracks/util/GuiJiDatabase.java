/*
 * Opens the SQLite file named by DB_NAME at schema version 1 and, when the file is first created,
 * builds two tables. The first, guiji, holds one row per track with its start and end times,
 * places, transport, distance, speeds, altitudes, calories, timestamps and an isuptoserver integer
 * flag. The second, guijidian, pairs an id key with a single _dian text column.
 */
package com.alnetec.mytracks.util;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

/**
 * 本地轨迹数据库
 * 
 */
public class GuiJiDatabase extends SQLiteOpenHelper {

	public static final String DB_NAME = "guijidata.db";
	/**
	 * SQLiteOpenHelper compares this with the stored version; raising it calls onUpgrade, which is
	 * empty, so existing tables would stay unchanged.
	 */
	private static final int version = 1;

	public GuiJiDatabase(Context context) {
		super(context, DB_NAME, null, version);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		String sql;
		String sqldian;
			sql = "create table guiji(id varchar not null primary key, start_time varchar(15),"
					+ "end_time varchar(15), duration varchar(15),_from varchar(50),_to varchar,"
					+ "from_place varchar ,to_place varchar , transport varchar,mile varchar,"
					+ "speed varchar ,highest_speed varchar ,alt varchar,maxalt varchar,calories varchar,"
					+ "created_at varchar,updated_at varchar,isuptoserver intger)";
			Log.i("sql", sql);
			sqldian = "create table guijidian(id varchar not null primary key,_dian varchar)";
			// SQLiteOpenHelper calls onCreate only when the database file does not exist yet, so
			// both tables are built together on first open.
			db.execSQL(sql);
			db.execSQL(sqldian);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}
}
