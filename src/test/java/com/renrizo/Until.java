package com.renrizo;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.easemob.chatuidemo.DemoApplication;

import java.util.UUID;
import java.util.function.BooleanSupplier;

import server.UserApi;

/** Test helpers: waiting for background work, and signing a server account in. */
public class Until {

	/** Runs the main looper until done holds (at most 10 s), then checks it. */
	public static void done(BooleanSupplier done) throws InterruptedException {
		for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertTrue(done.getAsBoolean());
	}

	/** Signs user in, as the app's sign-in leaves the session. */
	public static void signedIn(UserApi.User user) {
		user.accessToken = UUID.randomUUID().toString();
		DemoApplication.getInstance().setUserName(user.login);
		DemoApplication.getInstance().setToken(user.accessToken);
		DemoApplication.getInstance().setHXId(user.username);
	}
}
