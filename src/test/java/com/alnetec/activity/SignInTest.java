/*
 * Tests sign-in from the login screen against a local AppServer. signIn stores the phone and
 * password in the app and triggers login. Each test follows the flow as far as it runs, checking
 * the stored session, profile and toasts, and which step it stopped at. Later steps are started
 * directly with QueryThread and LoginCallBack, each test picking up where the one before it
 * stopped.
 */
package com.alnetec.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.alnetec.register.RegisterInputTel;
import com.easemob.chatuidemo.DemoApplication;
import com.renrizo.Idle;
import com.renrizo.activity.R;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.AppServer;
import server.UserApi;

@RunWith(RobolectricTestRunner.class)
public class SignInTest {
	private AppServer server;

	@Before
	public void startServer() {
		// Each test adds its users to this server before it signs in.
		server = AppServer.start();
	}

	/** Signs in from the login screen with the credentials the app holds, as a stored session would. */
	private HXLoginActivity signIn(String phone, String password) {
		// Only the phone field is typed, and the password comes from the value the app has stored.
		DemoApplication.getInstance().setUserName(phone);
		DemoApplication.getInstance().setPassword(password);
		HXLoginActivity activity = Robolectric.buildActivity(HXLoginActivity.class).setup().get();
		((EditText) activity.findViewById(R.id.logintelnum)).setText(phone);
		activity.login(null);
		return activity;
	}

	@Test
	public void wrongPasswordIsRefused() {
		server.users.add("13800000101", "secret", "A");
		signIn("13800000101", "wrong");
		// Waits for the first toast, which must be the refusal, and afterwards no token may be
		// stored.
		Idle.until(() -> ShadowToast.getTextOfLatestToast() != null);
		assertEquals("用户名或者密码错误", ShadowToast.getTextOfLatestToast());
		assertNull(DemoApplication.getInstance().getToken());
	}

	@Test
	public void signInStoresTheSessionThenReachesTheHiddenProfileCall() {
		UserApi.User user = server.users.add("13800000102", "secret", "B");
		HXLoginActivity activity = signIn("13800000102", "secret");
		// Login succeeds and the flow stops at getUserinfo, which the error returned by
		// Idle.untilHidden names. By then the chat id, token and phone have been stored.
		assertTrue(Idle.untilHidden().getMessage().contains("getUserinfo"));
		assertEquals(user.username, DemoApplication.getInstance().getHXId());
		assertEquals(user.accessToken, DemoApplication.getInstance().getToken());
		assertEquals("13800000102", DemoApplication.getInstance().getUserName());
		// The progress dialog is still up when the flow stops.
		assertTrue(activity.pd.isShowing());
	}

	@Test
	public void ownProfileIsStoredThenChatLoginIsHidden() {
		UserApi.User user = server.users.add("13800000103", "secret", "小明");
		// Profile fields the server returns and the app must store.
		user.sex = "男";
		user.address = "杭州";
		HXLoginActivity activity = signIn("13800000103", "secret");
		Idle.untilHidden();
		// What the hidden getUserinfo starts.
		new QueryThread(activity).start();
		// QueryThread stores the nick, sex and address, then the flow stops at Loginhuanxin.
		assertTrue(Idle.untilHidden().getMessage().contains("Loginhuanxin"));
		assertEquals("小明", DemoApplication.getInstance().getNickname());
		assertEquals("男", DemoApplication.getInstance().getSex());
		assertEquals("杭州", DemoApplication.getInstance().getAddress());
		assertEquals(user.username, DemoApplication.getInstance().getHXId());
	}

	@Test
	public void chatLoginCallbackEndsAtTheHiddenStatistics() {
		HXLoginActivity activity = Robolectric.buildActivity(HXLoginActivity.class).setup().get();
		// Sets progressShow as if a login were in progress.
		activity.progressShow = true;
		// Created by the hidden Loginhuanxin; its first step is hidden too, so the home screen never opens.
		try {
			new LoginCallBack(activity, 0).onSuccess();
			throw new AssertionError("reached the contacts");
		} catch (UnsatisfiedLinkError e) {
			// The callback must stop with an UnsatisfiedLinkError that names that statistics step,
			// and getting past it fails the test.
			assertTrue(e.getMessage().contains("loginSuccess2Umeng"));
		}
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	@Test
	public void registerOpensThePhoneNumberScreen() {
		HXLoginActivity activity = Robolectric.buildActivity(HXLoginActivity.class).setup().get();
		ArrayList<View> register = new ArrayList<View>();
		// Finds the register button by its visible text inside ll_login.
		activity.findViewById(R.id.ll_login).findViewsWithText(register, "注册", View.FIND_VIEWS_WITH_TEXT);
		register.get(0).performClick();
		// The phone-number screen is started for a result.
		Intent next = shadowOf(activity).getNextStartedActivityForResult().intent;
		assertEquals(RegisterInputTel.class.getName(), next.getComponent().getClassName());
	}
}
