package com.welnelor.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.renrizo.activity.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	/** The tools home takes its title's height from the caller; its tiles' handlers are hidden. */
	@Test
	public void titleTakesTheGivenHeight() {
		Intent intent = new Intent().putExtra("heigh", "120");
		MainActivity home = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
		assertEquals(120, home.findViewById(R.id.title).getLayoutParams().height);
	}
}
