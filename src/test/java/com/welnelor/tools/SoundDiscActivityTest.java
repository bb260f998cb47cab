/*
 * Checks the sound level screen using a shadowed MediaRecorder that reports whatever amplitude the
 * test sets. After the screen samples it, the shared decibel value and the highlighted row of the
 * level list are checked.
 */
package com.welnelor.tools;

import static org.junit.Assert.assertEquals;

import android.media.MediaRecorder;
import android.widget.ListView;
import android.widget.TextView;

import com.renrizo.activity.R;
import com.welnelor.soundmeter.World;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaRecorder;

/**
 * Registers the Microphone shadow, so each MediaRecorder in this class reports the set amplitude.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = SoundDiscActivityTest.Microphone.class)
public class SoundDiscActivityTest {

	/** The microphone: the recorder hears what the test sets. */
	@Implements(MediaRecorder.class)
	public static class Microphone extends ShadowMediaRecorder {
		/**
		 * Static, so it can be set before the screen creates its recorder.
		 */
		static int amplitude;

		@Implementation
		protected int getMaxAmplitude() {
			return amplitude;
		}
	}

	@Test
	public void levelMovesToItsRow() throws Exception {
		Microphone.amplitude = 1000;
		ActivityController<SoundDiscActivity> controller = Robolectric.buildActivity(SoundDiscActivity.class).setup();
		// The 800 ms wait lets sampling read the amplitude and post its update to the main thread
		// before the checks run.
		Sensors.wait(800);

		// 20 · log10(1000) = 60 dB: the row of levels up to 70 dB lights up.
		assertEquals(60, World.dbCount, 0.01);
		ListView list = controller.get().findViewById(R.id.discView_data);
		// Row 6 is the band that 60 dB falls in. Its text colour is compared with row 5, which
		// keeps another colour.
		TextView row = list.getAdapter().getView(6, null, list).findViewById(R.id.db_desc);
		assertEquals("70dB: 繁忙的交通，手机铃声", row.getText().toString());
		assertEquals(0xFF3BCCB3, row.getCurrentTextColor());
		assertEquals(0xFF808080, ((TextView) list.getAdapter().getView(5, null, list).findViewById(R.id.db_desc)).getCurrentTextColor());
		// Takes the screen through pause, stop and destroy so its teardown runs as it would in the
		// app.
		controller.pause().stop().destroy();
	}
}
