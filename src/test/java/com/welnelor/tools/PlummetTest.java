/*
 * Checks the plummet screen in two ways. An accelerometer reading must show its tilt in the label
 * at once, and the needle image must turn toward it tick by tick. Separately, the level view's
 * timer thread must end once the view is detached.
 */
package com.welnelor.tools;

import static org.junit.Assert.assertEquals;

import android.hardware.Sensor;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renrizo.Idle;
import com.renrizo.activity.R;
import com.welnelor.view.PlummetLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class PlummetTest {

	@Test
	public void tiltShowsAndTurnsTheNeedle() throws Exception {
		Sensors.add(Sensor.TYPE_ACCELEROMETER);
		Plummet plummet = Robolectric.buildActivity(Plummet.class).setup().get();
		// asin(5 / 10) = 30°.
		Sensors.send(Sensor.TYPE_ACCELEROMETER, 0, -5, 8.66f);
		// The reading (0, -5, 8.66) has a magnitude of √(25 + 75) = 10. The label can be checked
		// right after sending because readings reach listeners synchronously.
		assertEquals("30.0°", ((TextView) plummet.findViewById(R.id.qc_arc)).getText().toString());

		// The needle steps one degree per 50 ms tick until it reaches the tilt.
		for (int i = 0; i < 50 && plummet.findViewById(R.id.drawIV_nidel).getRotation() < 30; i++) {
			Sensors.wait(100);
		}
		// Up to 50 waits of 100 ms allow about 5 s. The needle must land on 30 exactly, within
		// 0.01, and must not overshoot.
		assertEquals(30, plummet.findViewById(R.id.drawIV_nidel).getRotation(), 0.01);
	}

	/** The level view's redraw timer ends once the view leaves its screen. */
	@Test
	public void levelViewStopsRedrawingOnceRemoved() {
		Plummet plummet = Robolectric.buildActivity(Plummet.class).setup().get();
		// Takes a snapshot of the live threads just before the view is built, so the thread it
		// starts can be told apart.
		Set<Thread> before = Thread.getAllStackTraces().keySet();
		PlummetLayout level = new PlummetLayout(plummet);
		// The timer is the one new thread with a default "Thread-" name. get() throws if the
		// constructor started none.
		Thread timer = Thread.getAllStackTraces().keySet().stream()
				.filter(t -> !before.contains(t) && t.getName().startsWith("Thread-")).findFirst().get();
		ViewGroup content = plummet.findViewById(android.R.id.content);
		// Adding the view and then removing it from the content frame attaches and detaches it,
		// and the detach is what must stop the timer.
		content.addView(level);
		content.removeView(level);
		Idle.until(() -> !timer.isAlive());
	}
}
