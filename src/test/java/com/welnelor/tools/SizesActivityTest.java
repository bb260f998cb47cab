/*
 * Tests the unit converter screen. A value is typed, a source unit is picked from the dialog, and
 * the list rows holding the other units' results are read back.
 */
package com.welnelor.tools;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.renrizo.activity.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class SizesActivityTest {

	/**
	 * Builds a row straight from the list's adapter, so rows need not be laid out on screen, and
	 * returns its value text.
	 */
	private static String row(SizesActivity sizes, int position) {
		ListView list = sizes.findViewById(R.id.list_data);
		return ((TextView) list.getAdapter().getView(position, null, list).findViewById(R.id.date_reight)).getText().toString();
	}

	private static void convert(SizesActivity sizes, String value, int unit) {
		((EditText) sizes.findViewById(R.id.et_sizes)).setText(value);
		sizes.findViewById(R.id.rl_choosing_units).performClick();
		// Clicks the item at the given index in the latest alert dialog's list. No row view is
		// passed.
		ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, unit, unit);
	}

	@Test
	public void showsTheValueInEveryUnit() {
		SizesActivity sizes = Robolectric.buildActivity(SizesActivity.class).setup().get();
		// 5 千米 in metres.
		convert(sizes, "5", 3);
		assertEquals("千米", ((TextView) sizes.findViewById(R.id.tv_name)).getText().toString());
		// The result is printed as a Java double, hence 5000.0 and not 5000.
		assertEquals("5000.0", row(sizes, 2));

		// Temperatures are not only scaled: 212 华氏度 is 100 摄氏度 and 373.15 开尔文.
		sizes.findViewById(R.id.bt_temperature).performClick();
		convert(sizes, "212", 1);
		// From 212 °F: (212 - 32) · 5/9 = 100 °C in row 0, and 100 + 273.15 = 373.15 K in row 2.
		assertEquals("100.0", row(sizes, 0));
		assertEquals("373.15", row(sizes, 2));
	}

	@Test
	public void aUnitCanBePickedBeforeAValueIsTyped() {
		SizesActivity sizes = Robolectric.buildActivity(SizesActivity.class).setup().get();
		sizes.findViewById(R.id.bt_temperature).performClick();
		// An empty value must not block the unit pick, and the unit label still switches.
		convert(sizes, "", 1);
		assertEquals("华氏度", ((TextView) sizes.findViewById(R.id.tv_name)).getText().toString());
	}
}
