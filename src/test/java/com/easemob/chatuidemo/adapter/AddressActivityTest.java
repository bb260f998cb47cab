/*
 * Checks the invite list that AddressActivity builds from the phone's contacts, served by
 * AddressBook registered under ContactsContract.AUTHORITY. The tests read AddressesAdapter.data, a
 * list of maps with name and number keys, instead of rendered rows. The second test seeds the
 * static AddContactActivity.registeds list to show that registered numbers are dropped on every
 * opening.
 */
package com.easemob.chatuidemo.adapter;

import static org.junit.Assert.assertEquals;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.widget.ListView;

import com.alnetec.util.registed;
import com.easemob.chatuidemo.activity.AddContactActivity;
import com.easemob.chatuidemo.activity.AddressActivity;
import com.google.gson.Gson;
import com.renrizo.activity.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class AddressActivityTest {

	/** The phone's address book: two numbers. */
	public static class AddressBook extends ContentProvider {
		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
			// The cursor's columns come from the caller's projection. The four values in each row
			// are therefore read in that projection's order, and a projection of a different width
			// makes addRow throw.
			MatrixCursor cursor = new MatrixCursor(projection);
			// The spaced number is expected back as 13800138000, so the list holds numbers with
			// their spaces removed.
			cursor.addRow(new Object[] { "李雷", "138 0013 8000", 0, 1 });
			cursor.addRow(new Object[] { "韩梅梅", "13900139000", 0, 2 });
			return cursor;
		}

		/**
		 * Returning true marks the provider as started; the remaining methods do nothing because
		 * the activity only queries.
		 */
		public boolean onCreate() {
			return true;
		}

		public String getType(Uri uri) {
			return null;
		}

		public Uri insert(Uri uri, ContentValues values) {
			return null;
		}

		public int delete(Uri uri, String selection, String[] args) {
			return 0;
		}

		public int update(Uri uri, ContentValues values, String selection, String[] args) {
			return 0;
		}
	}

	/** The invitation list is made from the address book; its rows (AddressesAdapter.getView) are hidden. */
	@Test
	@Config(qualifiers = "zh-rCN")
	public void listsTheAddressBookToInvite() {
		Robolectric.setupContentProvider(AddressBook.class, ContactsContract.AUTHORITY);
		ActivityController<AddressActivity> controller = Robolectric.buildActivity(AddressActivity.class);
		// An UnsatisfiedLinkError during setup is swallowed: the adapter is already attached by
		// then, which the next line relies on.
		try {
			controller.setup();
		} catch (UnsatisfiedLinkError hidden) {
		}
		AddressesAdapter adapter = (AddressesAdapter) ((ListView) controller.get().findViewById(R.id.no_regist)).getAdapter();
		Map<String, Object> li = new HashMap<String, Object>();
		li.put("name", "李雷");
		li.put("number", "13800138000");
		Map<String, Object> han = new HashMap<String, Object>();
		han.put("name", "韩梅梅");
		han.put("number", "13900139000");
		// Both contacts appear in the provider's row order, each with only a name and a
		// digits-only number.
		assertEquals(Arrays.asList(li, han), adapter.data);
	}

	/** A number that already belongs to a user of the app is left out, each time the list is opened. */
	@Test
	@Config(qualifiers = "zh-rCN")
	public void leavesOutRegisteredNumbersEachTime() {
		Robolectric.setupContentProvider(AddressBook.class, ContactsContract.AUTHORITY);
		// registeds is static, so it is emptied here and again in finally to keep other tests from
		// seeing this entry.
		AddContactActivity.registeds.clear();
		// A registed parsed from JSON with only a login is enough to mark 13800138000 as belonging
		// to a user.
		AddContactActivity.registeds.add(new Gson().fromJson("{\"login\":\"13800138000\"}", registed.class));
		try {
			// Two openings show that the number is filtered out each time, and not only on the
			// first build.
			for (int open = 0; open < 2; open++) {
				ActivityController<AddressActivity> controller = Robolectric.buildActivity(AddressActivity.class);
				try {
					controller.setup();
				} catch (UnsatisfiedLinkError hidden) {
				}
				AddressesAdapter adapter = (AddressesAdapter) ((ListView) controller.get().findViewById(R.id.no_regist)).getAdapter();
				Map<String, Object> han = new HashMap<String, Object>();
				han.put("name", "韩梅梅");
				han.put("number", "13900139000");
				assertEquals(Collections.singletonList(han), adapter.data);
			}
		} finally {
			AddContactActivity.registeds.clear();
		}
	}
}
