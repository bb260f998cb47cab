/*
 * Feeds orientation readings to CompassActivity and checks the heading text, the direction label
 * and whether the location line is shown. A second test checks that the share icon opens a chooser
 * around an ACTION_SEND intent carrying the tool's title and a link.
 */
package com.welnelor.tools;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.hardware.Sensor;
import android.view.View;
import android.widget.TextView;

import com.renrizo.activity.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CompassActivityTest {

	@Test
	public void headingNamesTheDirection() {
		// The sensor is added before the activity is built, so it is in place when the activity
		// sets itself up.
		Sensors.add(Sensor.TYPE_ORIENTATION);
		CompassActivity compass = Robolectric.buildActivity(CompassActivity.class).setup().get();
		TextView direction = compass.findViewById(R.id.textView2);
		TextView place = compass.findViewById(R.id.txt_lcation);

		// A heading of 90 shows as "90° " with a trailing space and the label 东, and the location
		// line stays hidden.
		Sensors.send(Sensor.TYPE_ORIENTATION, 90, 0, 0);
		assertEquals("90° ", ((TextView) compass.findViewById(R.id.textView1)).getText().toString());
		assertEquals("东", direction.getText().toString());
		assertEquals(View.GONE, place.getVisibility());

		// 355 is close to north, so the label becomes 北 and the location line is shown.
		Sensors.send(Sensor.TYPE_ORIENTATION, 355, 0, 0);
		assertEquals("北", direction.getText().toString());
		assertEquals(View.VISIBLE, place.getVisibility());

		// 45 lies between the named directions and leaves the label empty, so only headings near a
		// cardinal point get a name.
		Sensors.send(Sensor.TYPE_ORIENTATION, 45, 0, 0);
		assertEquals("", direction.getText().toString());
	}

	/** A tool's share icon hands the screen's title to the share sheet. */
	@Test
	public void shareSendsTheToolsTitle() {
		CompassActivity compass = Robolectric.buildActivity(CompassActivity.class).setup().get();
		compass.findViewById(R.id.iv_share).performClick();

		Intent chooser = shadowOf(compass).getNextStartedActivity();
		// The chooser wraps the real ACTION_SEND intent in its EXTRA_INTENT extra.
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("[鸟人]指南针 http://www.tools.example/download", send.getStringExtra(Intent.EXTRA_TEXT));
	}
}
