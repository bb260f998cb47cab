package com.welnelor.tools;

import static org.junit.Assert.assertEquals;

import android.hardware.Sensor;
import android.widget.TextView;

import com.renrizo.activity.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PedometerTest {

	@Test
	public void countsSwingsAsStepsAndDistance() throws Exception {
		Sensors.add(Sensor.TYPE_ACCELEROMETER);
		Pedometer pedometer = Robolectric.buildActivity(Pedometer.class).setup().get();
		pedometer.findViewById(R.id.step_start).performClick();
		// Six even swings: the first reversals set the swing size, each later one is a step.
		for (int i = 0; i < 12; i++) {
			Sensors.send(Sensor.TYPE_ACCELEROMETER, i % 2, i % 2, i % 2);
		}
		Sensors.wait(700);

		assertEquals("9", ((TextView) pedometer.findViewById(R.id.length_count)).getText().toString());
		// 9 steps of the default 55 cm.
		assertEquals("4.95", ((TextView) pedometer.findViewById(R.id.step_distance)).getText().toString());
		assertEquals("55cm", ((TextView) pedometer.findViewById(R.id.lengh_step)).getText().toString());
	}
}
