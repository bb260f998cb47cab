package com.alnetec.shaishai;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.Uri;
import android.os.Looper;

import com.easemob.chatuidemo.DemoApplication;
import com.easemob.chatuidemo.utils.LocationUtil;
import com.renrizo.activity.R;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.util.function.BooleanSupplier;

import server.AppServer;
import server.UserApi;

/** What the posts tests share: the server stand-in, a signed-in account, waiting for the app's threads. */
public class Posts {
	public static final AppServer server = AppServer.start();

	/** Makes an account on the server and signs the app in as it. */
	public static UserApi.User signIn(String login, String nick) {
		UserApi.User user = account(login, nick);
		DemoApplication app = DemoApplication.getInstance();
		app.setUserName(login);
		app.setToken(user.accessToken);
		app.setHXId(user.username);
		app.setNickname(nick);
		return user;
	}

	public static UserApi.User account(String login, String nick) {
		UserApi.User user = server.users.add(login, "secret", nick);
		user.accessToken = "token-" + login;
		return user;
	}

	/** LocationUtil is the app's singleton over its first context; each test has an app of its own. */
	public static void newLocation() {
		ReflectionHelpers.setStaticField(LocationUtil.class, "instance", null);
	}

	/** Describes the app's coin sound to the test environment's media player, which plays it when coins are earned. */
	public static void coinSound() {
		Context app = RuntimeEnvironment.getApplication();
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app,
				Uri.parse("android.resource://" + app.getPackageName() + "/" + R.raw.coin_n)), new ShadowMediaPlayer.MediaInfo(150, 0));
	}

	/** Runs the main looper until condition holds (the app's threads answer on it). */
	public static void until(BooleanSupplier condition) {
		for (long end = System.currentTimeMillis() + 20000; System.currentTimeMillis() < end;) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean()) {
				return;
			}
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
		fail("timed out");
	}
}
