/*
 * Checks that a row written through AddFriendHelper's database is still there after the helper is
 * closed and a new helper is opened on the same application context.
 */
package com.alnetec.shaishai.db;

import static org.junit.Assert.assertEquals;

import android.content.ContentValues;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AddFriendHelperTest {

	/** An invitation stored through the helper is still there when the database is opened again. */
	@Test
	public void storedInvitationOutlivesTheHelper() {
		AddFriendHelper helper = new AddFriendHelper(RuntimeEnvironment.getApplication());
		SQLiteDatabase db = helper.getWritableDatabase();
		// The table is created here by the test, so only the reopening of the same database is
		// under test.
		db.execSQL("create table invitation (_id integer primary key, phone_number text)");
		ContentValues row = new ContentValues();
		row.put("phone_number", "13800000401");
		db.insert("invitation", null, row);
		helper.close();

		AddFriendHelper again = new AddFriendHelper(RuntimeEnvironment.getApplication());
		// Exactly one row: the one inserted above.
		assertEquals(1, DatabaseUtils.queryNumEntries(again.getReadableDatabase(), "invitation"));
		again.close();
	}
}
