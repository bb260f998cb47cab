/*
 * Runs the pedometer screen end to end. The step length is raised in its popup and counting is
 * started. Alternating accelerometer readings are then fed in, and the step count, distance and
 * step length labels are read back.
 */
package com.welnelor.tools;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.hardware.Sensor;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.renrizo.activity.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PedometerTest {

	@Test
	public void countsSwingsAsStepsAndDistance() throws Exception {
		Sensors.add(Sensor.TYPE_ACCELEROMETER);
		Pedometer pedometer = Robolectric.buildActivity(Pedometer.class).setup().get();
		// The step length popup: one centimetre more than the default 55.
		pedometer.findViewById(R.id.step_li_set).performClick();
		// The popup is not part of the activity's views, so it is fetched from Robolectric's
		// record of the latest popup window shown.
		PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		popup.getContentView().findViewById(R.id.btn_stepsizeadd).performClick();
		popup.getContentView().findViewById(R.id.btn_stepsize_Ok).performClick();
		pedometer.findViewById(R.id.step_start).performClick();
		// Six even swings: the first reversals set the swing size, each later one is a step.
		for (int i = 0; i < 12; i++) {
			// Readings alternate between all zeros and all ones, so the direction of change flips
			// on every reading after the first.
			Sensors.send(Sensor.TYPE_ACCELEROMETER, i % 2, i % 2, i % 2);
		}
		// The 700 ms pause, followed by a main looper run, lets work posted from other threads
		// reach the labels before they are read.
		Sensors.wait(700);

		// Twelve readings give nine counted steps. Nine steps of 56 cm are 504 cm, which the
		// distance label shows in metres as 5.04.
		assertEquals("9", ((TextView) pedometer.findViewById(R.id.length_count)).getText().toString());
		// 9 steps of 56 cm.
		assertEquals("5.04", ((TextView) pedometer.findViewById(R.id.step_distance)).getText().toString());
		// The step length label shows the popup's result, 55 + 1.
		assertEquals("56cm", ((TextView) pedometer.findViewById(R.id.lengh_step)).getText().toString());
	}
}
