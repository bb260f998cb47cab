/*
 * Checks that the thermometer bar redraws to follow temperature readings. It draws the bar onto a
 * recording Canvas and looks for the expected labels among the texts drawn.
 */
package com.welnelor.tools;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import android.widget.RelativeLayout;

import com.renrizo.activity.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ThermometerActivityTest {

	/** The texts the bar draws. */
	static List<String> drawnTexts(View view) {
		final List<String> texts = new ArrayList<String>();
		// This Canvas subclass only records drawText strings, and other draw calls fall through to
		// the base Canvas.
		view.draw(new Canvas() {
			@Override
			public void drawText(String text, float x, float y, Paint paint) {
				texts.add(text);
			}
		});
		return texts;
	}

	private static void waitFor(View bar, String celsius) throws Exception {
		// Polls up to 60 times with 100 ms waits, about 6 s, until the label is among the drawn
		// texts.
		for (int i = 0; i < 60 && !drawnTexts(bar).contains(celsius); i++) {
			Sensors.wait(100);
		}
		// On failure, the message lists what the bar drew instead.
		org.junit.Assert.assertTrue(drawnTexts(bar).toString(), drawnTexts(bar).contains(celsius));
	}

	@Test
	public void barFollowsEveryReading() throws Exception {
		Sensors.add(7);
		ThermometerActivity thermometer = Robolectric.buildActivity(ThermometerActivity.class).setup().get();
		RelativeLayout tube = thermometer.findViewById(R.id.rlthermometer);
		// The bar is taken to be the last child of the tube layout.
		View bar = tube.getChildAt(tube.getChildCount() - 1);
		// No reading yet: the bar walks from 25 down to 0, then waits there.
		waitFor(bar, "0°C");
		Sensors.send(7, 30.4f);
		// A reading of 30.4 must appear as 30°C, without the fraction.
		waitFor(bar, "30°C");
		// 30 · 9/5 + 32 = 86, so the Fahrenheit label is drawn alongside.
		org.junit.Assert.assertTrue(drawnTexts(bar).contains("86°F"));
	}
}
