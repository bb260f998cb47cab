package com.alnetec.shaishai.util;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;
import android.widget.Toast;

import com.renrizo.activity.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class BroadCastReceive4niaobiTest {

	@Test
	public void coinsEarnedAreShown() {
		Context app = RuntimeEnvironment.getApplication();
		// the coin sound, as the media player of the test environment needs it described
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app,
				Uri.parse("android.resource://" + app.getPackageName() + "/" + R.raw.coin_n)), new ShadowMediaPlayer.MediaInfo(150, 0));
		Intent earned = new Intent("com.qlf.broadcastreceive4niaobi").putExtra("count", 2);
		app.sendBroadcast(earned);
		shadowOf(Looper.getMainLooper()).idle();
		Toast toast = ShadowToast.getLatestToast();
		assertEquals("鸟币+2", ((TextView) toast.getView().findViewById(R.id.show_niaobi)).getText().toString());
		assertEquals(Toast.LENGTH_LONG, toast.getDuration());
	}
}
