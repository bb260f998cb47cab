/*
 * Checks the protractor screen's starting angle text. It also checks that a touch on the scale
 * turns the needle nearer to the touch and updates the angle between the two needles.
 */
package com.welnelor.tools;

import static org.junit.Assert.assertEquals;

import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.widget.TextView;

import com.alnetec.util.DensityUtil;
import com.alnetec.util.ScreenHeightUtil;
import com.renrizo.activity.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ProtractorTest {

	@Test
	public void touchTurnsTheNearerNeedle() {
		Protractor protractor = Robolectric.buildActivity(Protractor.class).setup().get();
		TextView angle = protractor.findViewById(R.id.text1);
		// Before any touch, the needles at -19° and 15° are 15 - (-19) = 34° apart.
		assertEquals("34.0°", angle.getText().toString());

		// A touch up and right of the scale's centre, at -45°: the -19° needle turns to it, so the
		// needles are 15 - (-45) = 60° apart.
		DisplayMetrics metrics = protractor.getResources().getDisplayMetrics();
		float cx = metrics.widthPixels / 2;
		// The scale's centre is taken at the bottom middle of the screen, raised by the status bar
		// height and 50 dp.
		float cy = metrics.heightPixels - ScreenHeightUtil.getStatusHeight(protractor) - DensityUtil.dip2px(protractor, 50);
		// Offsets of +100 in x and -100 in y put the touch 45° up and to the right of the centre,
		// because screen y grows downward.
		protractor.findViewById(R.id.protractor_boot).dispatchTouchEvent(
				MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, cx + 100, cy - 100, 0));
		assertEquals("60.0°", angle.getText().toString());
	}
}
