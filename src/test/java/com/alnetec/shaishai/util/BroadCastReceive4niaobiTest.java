/*
 * Sends the coin broadcast with a count of 2 and checks the toast that follows. Its show_niaobi
 * text must read "鸟币+2" and it must be shown for Toast.LENGTH_LONG. Posts.coinSound() is called
 * before the broadcast is sent.
 */
package com.alnetec.shaishai.util;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;
import android.widget.Toast;

import com.alnetec.shaishai.Posts;
import com.renrizo.activity.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BroadCastReceive4niaobiTest {

	@Test
	public void coinsEarnedAreShown() {
		Posts.coinSound();
		Intent earned = new Intent("com.qlf.broadcastreceive4niaobi").putExtra("count", 2);
		RuntimeEnvironment.getApplication().sendBroadcast(earned);
		// The broadcast is delivered on the main looper, so it must be idled before
		// ShadowToast.getLatestToast() can see the toast.
		shadowOf(Looper.getMainLooper()).idle();
		Toast toast = ShadowToast.getLatestToast();
		assertEquals("鸟币+2", ((TextView) toast.getView().findViewById(R.id.show_niaobi)).getText().toString());
		assertEquals(Toast.LENGTH_LONG, toast.getDuration());
	}
}
