/*
 * Adds ChatFragment to a plain FragmentActivity and clicks each tool tile in turn. It checks that
 * each click starts the matching tool activity.
 */
package com.welnelor.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.FragmentActivity;

import com.renrizo.activity.R;
import com.welnelor.tools.CompassActivity;
import com.welnelor.tools.FlashlightActivity;
import com.welnelor.tools.GpsNewActivity;
import com.welnelor.tools.MagnifierActivity;
import com.welnelor.tools.Pedometer;
import com.welnelor.tools.Speed;
import com.welnelor.tools.ThermometerActivity;
import com.welnelor.tools.TimerActivity;
import com.welnelor.tools.WarningActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ChatFragmentTest {

	@Test
	public void eachTileOpensItsTool() {
		FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
		host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new ChatFragment()).commitNow();
		// tiles and tools are parallel arrays: the tile at index i must open tools[i], so both
		// need the same nine entries in the same order.
		int[] tiles = { R.id.btn_compass, R.id.btn_flashligt, R.id.btn_magnifier, R.id.btn_longitude, R.id.btn_jibuqi,
				R.id.btn_warning, R.id.btn_temperature, R.id.btn_speed, R.id.btn_second };
		Class<?>[] tools = { CompassActivity.class, FlashlightActivity.class, MagnifierActivity.class, GpsNewActivity.class,
				Pedometer.class, WarningActivity.class, ThermometerActivity.class, Speed.class, TimerActivity.class };
		for (int i = 0; i < tiles.length; i++) {
			host.findViewById(tiles[i]).performClick();
			// getNextStartedActivity removes the intent it returns, so each click is checked only
			// against the activity it started.
			assertEquals(tools[i].getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
		}
	}
}
