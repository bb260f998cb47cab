/*
 * Stores a user name, HX id and token in DemoApplication. HXLoginActivity should then finish at
 * once and start WelcomeActivity. Opening that intent is expected to end in an
 * UnsatisfiedLinkError raised from MyViewPagerAdapter.getCount.
 */
package com.example.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.alnetec.activity.HXLoginActivity;
import com.easemob.chatuidemo.DemoApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {

	@Test
	public void aStoredSessionOpensTheHomeScreenWhichReachesItsHiddenPager() {
		DemoApplication.getInstance().setUserName("13800000301");
		DemoApplication.getInstance().setHXId("nr1");
		DemoApplication.getInstance().setToken("t");
		HXLoginActivity login = Robolectric.buildActivity(HXLoginActivity.class).setup().get();
		// isFinishing right after setup shows that the stored session sent the user on without any
		// input.
		assertTrue(login.isFinishing());
		Intent home = shadowOf(login).getNextStartedActivity();
		assertEquals(WelcomeActivity.class.getName(), home.getComponent().getClassName());
		try {
			Robolectric.buildActivity(WelcomeActivity.class, home).setup();
			// This line is reached only if setup returns normally, which the test treats as a
			// failure.
			throw new AssertionError("the pager adapter is hidden code");
		} catch (UnsatisfiedLinkError e) {
			// The tabs are built first; the pager's adapter is native.
			assertTrue(e.getMessage(), e.getMessage().contains("MyViewPagerAdapter.getCount"));
		}
	}
}
