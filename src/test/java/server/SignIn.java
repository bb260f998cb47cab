package server;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.easemob.chatuidemo.DemoApplication;

import java.util.function.BooleanSupplier;

/** Tests' accounts on the server stand-in, the app signed in as one, and waiting for the app. */
public final class SignIn {
	private static int next;

	/** A new account, with a token as the sign-in gives it. */
	public static synchronized UserApi.User account(String nick) {
		UserApi.User user = AppServer.start().users.add(String.valueOf(13900000000L + ++next), "secret", nick);
		user.accessToken = "token-" + user.login;
		return user;
	}

	/** The app's session as the sign-in screen leaves it for this account. */
	public static UserApi.User as(UserApi.User user) {
		DemoApplication app = DemoApplication.getInstance();
		app.setUserName(user.login);
		app.setHXId(user.username);
		app.setToken(user.accessToken);
		return user;
	}

	/** Runs the main thread's messages until the app's background requests have brought about done. */
	public static void waitFor(BooleanSupplier done) throws InterruptedException {
		for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertTrue(done.getAsBoolean());
	}
}
