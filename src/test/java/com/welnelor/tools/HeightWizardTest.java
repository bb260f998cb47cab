/*
 * Drives the height wizard through three screens: a typed person height on DistanceInput, a tilt
 * reading on DistanceReady that yields a distance, then a tilt reading on HeightReady that opens
 * the result screen. Each screen is built from the Intent the previous one started, so extras such
 * as the distance travel along the chain as they do in the app. Sensors are added before a screen
 * is set up, because the screen registers for them during setup. Readings reach listeners at once,
 * and a button press then acts on the latest one.
 */
package com.welnelor.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.hardware.Sensor;
import android.widget.EditText;
import android.widget.TextView;

import com.renrizo.activity.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HeightWizardTest {

	/**
	 * Reads the last Intent this screen started and checks its target class by name. If the screen
	 * started nothing, the Intent is null and getComponent throws instead of an assertion failing.
	 */
	private static Intent next(Activity screen, Class<?> expected) {
		Intent intent = shadowOf(screen).getNextStartedActivity();
		assertEquals(expected.getName(), intent.getComponent().getClassName());
		return intent;
	}

	@Test
	public void heightComesFromTheAnglesAndTheDistance() {
		Sensors.add(Sensor.TYPE_ORIENTATION);
		Sensors.add(Sensor.TYPE_ACCELEROMETER);
		DistanceInput input = Robolectric.buildActivity(DistanceInput.class).setup().get();
		((EditText) input.findViewById(R.id.edit_heigh)).setText("170");
		input.findViewById(R.id.btn_people_height).performClick();

		DistanceReady ready = Robolectric.buildActivity(DistanceReady.class, next(input, DistanceReady.class)).setup().get();
		// A pitch of -45 is refused: the click only shows the angle error toast checked next.
		Sensors.send(Sensor.TYPE_ORIENTATION, 0, -45, 0);
		ready.findViewById(R.id.btn_input).performClick();
		assertEquals("角度错误..", ShadowToast.getTextOfLatestToast());
		// Aimed 1° below the horizon from 1.7 m: the foot is 1.7 · tan(89°) away.
		Sensors.send(Sensor.TYPE_ORIENTATION, 0, -89, 0);
		ready.findViewById(R.id.btn_input).performClick();
		Intent toHeight = next(ready, HeightReady.class);
		// Expected distance: tan(89°) ≈ 57.29, and 1.7 · 57.29 ≈ 97.39 m, compared with the extra
		// to within 1e-3.
		double distance = 1.7 * Math.tan(Math.toRadians(89));
		assertEquals(distance, toHeight.getDoubleExtra("distance", 0), 1e-3);

		HeightReady heightReady = Robolectric.buildActivity(HeightReady.class, toHeight).setup().get();
		// Gravity at 170° in the x-z plane: the elevation is 80°.
		Sensors.send(Sensor.TYPE_ACCELEROMETER, (float) (9.8 * Math.cos(Math.toRadians(170))), 0,
				(float) (9.8 * Math.sin(Math.toRadians(170))));
		heightReady.findViewById(R.id.next_Button).performClick();

		HeightResult result = Robolectric.buildActivity(HeightResult.class, next(heightReady, HeightResult.class)).setup().get();
		// Height is the eye height plus distance · tan(80°): 97.39 · 5.671 ≈ 552.3, and adding 1.7
		// gives about 554.0 m.
		double height = 1.7 + distance * Math.tan(Math.toRadians(80));
		// The expected texts are rounded to hundredths with Math.round(x · 100) / 100.0 and
		// printed by Java's double toString. An "m" suffix is then added.
		assertEquals(Math.round(height * 100) / 100.0 + "m", ((TextView) result.findViewById(R.id.height_result_body)).getText().toString());
		assertEquals(Math.round(distance * 100) / 100.0 + "m", ((TextView) result.findViewById(R.id.distance_result)).getText().toString());
		// The typed height reaches the last screen unchanged, with a cm suffix.
		assertEquals("170cm", ((TextView) result.findViewById(R.id.height_result)).getText().toString());
	}

	@Test
	public void aPhoneTiltedAwayAfterTheRightAngleDoesNotGoOn() {
		Sensors.add(Sensor.TYPE_ACCELEROMETER);
		// Starts at HeightReady with the extras the earlier screens would pass: the height as a
		// string and a 10.0 m distance.
		Intent toHeight = new Intent().putExtra("peopleHeight", "170").putExtra("distance", 10.0);
		HeightReady heightReady = Robolectric.buildActivity(HeightReady.class, toHeight).setup().get();
		Sensors.send(Sensor.TYPE_ACCELEROMETER, (float) (9.8 * Math.cos(Math.toRadians(170))), 0,
				(float) (9.8 * Math.sin(Math.toRadians(170))));
		// Then face down: no elevation any more.
		Sensors.send(Sensor.TYPE_ACCELEROMETER, 0, 0, -9.8f);
		heightReady.findViewById(R.id.next_Button).performClick();

		// Only the latest reading counts, so the earlier good angle does not let the click go on.
		// This toast differs from DistanceReady's by its punctuation.
		assertNull(shadowOf(heightReady).getNextStartedActivity());
		assertEquals("角度错误。。", ShadowToast.getTextOfLatestToast());
	}
}
