/*
 * A SQLiteException subtype, so code catching SQLiteException also catches it; the constructors
 * pass an optional message straight to the parent.
 */
package com.alnetec.register.getarea.sqlite;

import android.database.sqlite.SQLiteException;

/**
 * 该类用于抛出从资产数据库操作过程发生的错误
 */
public class SQLiteAssetException extends SQLiteException {
	private static final long serialVersionUID = 1L;

	public SQLiteAssetException() {
		super();
	}

	public SQLiteAssetException(String error) {
		super(error);
	}

}
