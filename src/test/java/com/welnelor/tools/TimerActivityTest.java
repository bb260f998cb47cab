/*
 * Tests the stopwatch screen's start, lap and reset. While running, the stop button records a lap;
 * once stopped, the same button resets.
 */
package com.welnelor.tools;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.renrizo.activity.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TimerActivityTest {

	@Test
	public void lapsListTheSecondsAndResetClears() throws Exception {
		TimerActivity timer = Robolectric.buildActivity(TimerActivity.class).setup().get();
		timer.findViewById(R.id.timestart).performClick();
		// Waits up to 100 · 20 ms = 2 s for the bar's count to reach 100, which the lap text below
		// reads as one second.
		for (int i = 0; i < 100 && timer.mCircleBar.getSecond() < 100; i++) {
			Thread.sleep(20);
		}
		timer.findViewById(R.id.timestop).performClick();
		// The first adapter row is built straight from the adapter, so the list need not be laid
		// out on screen.
		TextView lap = timer.adapter.getView(0, null, timer.list_timer_count).findViewById(R.id.timer_timecount);
		assertEquals("0h 0m1s ", lap.getText().toString());

		// Stopped, the second button resets.
		timer.findViewById(R.id.timestart).performClick();
		timer.findViewById(R.id.timestop).performClick();
		// Reset empties the lap list and sets the count back to zero.
		assertEquals(0, timer.adapter.getCount());
		assertEquals(0, timer.mCircleBar.getSecond());
	}
}
