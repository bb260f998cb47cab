/*
 * Opens ChangeHobbyActivity with a comma-separated hobby extra and reads each row's selection mark
 * from the list adapter. It then toggles rows by clicking them and checks the comma-joined hobbies
 * that back() returns with RESULT_OK.
 */
package com.example.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.ListView;

import com.renrizo.activity.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ChangeHobbyActivityTest {

	/**
	 * Each call builds a fresh row view; a non-null drawable on hobby_iv_select means that row is
	 * selected.
	 */
	private static ImageView mark(ListView list, int row) {
		return list.getAdapter().getView(row, null, list).findViewById(R.id.hobby_iv_select);
	}

	@Test
	public void tapsToggleHobbiesAndBackReturnsThem() {
		Intent intent = new Intent().putExtra("hobby", "徒步,滑行");
		ChangeHobbyActivity hobbies = Robolectric.buildActivity(ChangeHobbyActivity.class, intent).setup().get();
		ListView list = hobbies.findViewById(R.id.fragment_about_me_change_sports1);
		// The short saved name selects the long label of row 6.
		assertNotNull(mark(list, 0).getDrawable());
		assertNotNull(mark(list, 6).getDrawable());
		assertNull(mark(list, 1).getDrawable());

		// Row 1 becomes selected, row 0 is cleared and row 8 is selected. With row 6 still on, the
		// result lists rows 1, 6 and 8 in list order, not in the order they were chosen.
		list.performItemClick(null, 1, 0);
		list.performItemClick(null, 0, 0);
		list.performItemClick(null, 8, 0);
		hobbies.back(null);

		assertEquals(Activity.RESULT_OK, shadowOf(hobbies).getResultCode());
		assertEquals("登山,滑行,空中运动", shadowOf(hobbies).getResultIntent().getStringExtra("hobby"));
	}
}
