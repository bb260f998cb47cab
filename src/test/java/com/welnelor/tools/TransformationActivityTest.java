/*
 * Tests the clothing size table screen. Each tab fills the two holder layouts with tables, and
 * each table is identified by the title text of its first row.
 */
package com.welnelor.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renrizo.activity.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TransformationActivityTest {

	/**
	 * Returns the first text of a holder's first child row. It throws if the holder is empty.
	 */
	private static String tableTitle(LinearLayout holder) {
		return ((TextView) ((LinearLayout) holder.getChildAt(0)).getChildAt(0)).getText().toString();
	}

	@Test
	public void tabsSwapTheSizeTables() {
		TransformationActivity sizes = Robolectric.buildActivity(TransformationActivity.class).setup().get();
		LinearLayout first = sizes.findViewById(R.id.ll_ftyp);
		LinearLayout second = sizes.findViewById(R.id.ll_mtyp);

		sizes.findViewById(R.id.rb_child).performClick();
		assertEquals("童装", tableTitle(first));
		// The child tab fills only the first holder, hides the sex choice, and marks only its own
		// tab as selected.
		assertEquals(0, second.getChildCount());
		assertEquals(View.GONE, sizes.findViewById(R.id.ll_sex).getVisibility());
		assertTrue(sizes.findViewById(R.id.rb_child).isSelected());
		assertFalse(sizes.findViewById(R.id.rb_normal).isSelected());

		sizes.findViewById(R.id.rb_normal).performClick();
		// The normal tab fills both holders with one table each.
		assertEquals("男士上装", tableTitle(first));
		assertEquals("男士裤装", tableTitle(second));
		sizes.findViewById(R.id.rb_female).performClick();
		// Picking female then goes back to a single table in the first holder.
		assertEquals("女装", tableTitle(first));
		assertEquals(0, second.getChildCount());
	}
}
