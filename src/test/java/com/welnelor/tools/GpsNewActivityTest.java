/*
 * Builds GpsNewActivity, checks the placeholder shown before any fix, then simulates one GPS
 * location. It checks that both coordinates are shown with six decimals and a degree sign.
 */
package com.welnelor.tools;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.widget.TextView;

import com.renrizo.activity.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GpsNewActivityTest {

	@Test
	public void showsTheLatestFix() {
		GpsNewActivity gps = Robolectric.buildActivity(GpsNewActivity.class).setup().get();
		TextView latitude = gps.findViewById(R.id.tv_latitude);
		// Until a location arrives, latitude shows "--".
		assertEquals("--", latitude.getText().toString());

		Location fix = new Location(LocationManager.GPS_PROVIDER);
		fix.setLatitude(39.9042);
		fix.setLongitude(116.4074);
		shadowOf((LocationManager) gps.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
		// The location update is delivered through the main looper, so the queue must run before
		// the text changes.
		shadowOf(Looper.getMainLooper()).idle();
		// 39.9042 is padded to six decimals, giving "39.904200°".
		assertEquals("39.904200°", latitude.getText().toString());
		assertEquals("116.407400°", ((TextView) gps.findViewById(R.id.tv_longitude)).getText().toString());
	}
}
