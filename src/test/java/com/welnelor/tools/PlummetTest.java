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
public class PlummetTest {

	@Test
	public void tiltShowsAndTurnsTheNeedle() throws Exception {
		Sensors.add(Sensor.TYPE_ACCELEROMETER);
		Plummet plummet = Robolectric.buildActivity(Plummet.class).setup().get();
		// asin(5 / 10) = 30°.
		Sensors.send(Sensor.TYPE_ACCELEROMETER, 0, -5, 8.66f);
		assertEquals("30.0°", ((TextView) plummet.findViewById(R.id.qc_arc)).getText().toString());

		// The needle steps one degree per 50 ms tick until it reaches the tilt.
		for (int i = 0; i < 50 && plummet.findViewById(R.id.drawIV_nidel).getRotation() < 30; i++) {
			Sensors.wait(100);
		}
		assertEquals(30, plummet.findViewById(R.id.drawIV_nidel).getRotation(), 0.01);
	}
}
