/*
 * Tests the speed screen with Robolectric's location manager, simulating fixes one second apart
 * and checking the current speed, top speed and distance labels. It also checks three other
 * things: the screen drops its location listeners when destroyed, a setup with GPS off shows a
 * warning, and fixes still arrive after the network provider is switched off and on. Providers are
 * enabled before setup because the screen checks them while starting.
 */
package com.welnelor.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.TextView;

import com.renrizo.activity.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SpeedTest {

	/** A fix one second after the last, where the ones before it left off. */
	private static void fix(ShadowLocationManager gps, double latitude, float metresPerSecond) {
		// Advances the main looper clock by one second first, so each fix's elapsed time is
		// exactly one second after the previous fix.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		Location fix = new Location(LocationManager.GPS_PROVIDER);
		fix.setLatitude(latitude);
		fix.setSpeed(metresPerSecond);
		// The elapsed time is read from the clock just advanced, which is what spaces the fixes
		// one second apart.
		fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
		gps.simulateLocation(fix);
		// Runs what the listener posted, so the labels are updated before they are read.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void fixesGiveSpeedMaximumAndDistance() {
		LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
		ShadowLocationManager gps = shadowOf(manager);
		gps.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
		gps.setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
		ActivityController<Speed> controller = Robolectric.buildActivity(Speed.class).setup();
		// GPS is on: no warning.
		assertNull(ShadowToast.getLatestToast());

		fix(gps, 0.0002, 20);
		fix(gps, 0.0003, 10);
		Speed speed = controller.get();
		// The current speed comes from the last fix, 10 m/s · 3.6 = 36 km/h. The top speed is 20 ·
		// 3.6 = 72 km/h.
		assertEquals("36km/h", ((TextView) speed.findViewById(R.id.edit_current_speed)).getText().toString());
		assertEquals("72km/h", ((TextView) speed.findViewById(R.id.edit_max_speed)).getText().toString());
		// One second at 0 to 20 m/s, one at 20 to 10: 10 + 15 m.
		assertEquals("25m", ((TextView) speed.findViewById(R.id.speed_distance)).getText().toString());

		controller.pause().stop().destroy();
		// Once the screen is destroyed, no location update listener may remain registered.
		assertTrue(gps.getLocationUpdateListeners().isEmpty());

		gps.setProviderEnabled(LocationManager.GPS_PROVIDER, false);
		Robolectric.buildActivity(Speed.class).setup();
		// With GPS off, a freshly set up screen shows the warning toast.
		assertEquals("请打开GPS或者不要在室内使用", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void speedResumesAfterAProviderIsSwitchedOffAndOn() {
		LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
		ShadowLocationManager gps = shadowOf(manager);
		gps.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
		gps.setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
		ActivityController<Speed> controller = Robolectric.buildActivity(Speed.class).setup();
		TextView current = controller.get().findViewById(R.id.edit_current_speed);

		gps.setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
		// Idling between the two switches lets the screen handle the disabled provider before the
		// provider comes back.
		shadowOf(Looper.getMainLooper()).idle();
		gps.setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
		fix(gps, 0.0002, 10);
		// After the provider has been off and on again, a 10 m/s fix still shows as 36 km/h.
		assertEquals("36km/h", current.getText().toString());
		controller.pause().stop().destroy();
	}
}
