/*
 * Tests the login screen's phone-number check. With an empty field, login shows the alert with one
 * message, and with a ten-digit number it switches to another.
 */
package com.alnetec.activity;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.renrizo.activity.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HXLoginActivityTest {

	@Test
	public void loginChecksThePhoneNumberLength() {
		HXLoginActivity activity = Robolectric.buildActivity(HXLoginActivity.class).setup().get();
		TextView alert = activity.findViewById(R.id.mAlert);
		EditText phone = activity.findViewById(R.id.logintelnum);

		// A null view is enough, since login is called directly and not through a click.
		activity.login(null);
		assertEquals(View.VISIBLE, alert.getVisibility());
		assertEquals("不能为空", alert.getText().toString());

		phone.setText("1380013800");
		activity.login(null);
		assertEquals("不合法", alert.getText().toString());
	}
}
