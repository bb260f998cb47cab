/*
 * Covers sign-up and password reset against an in-process server started fresh before each test.
 * The flows are: forgotten password to reset to a new sign-in, reset input checks, the invitation
 * code check and its follows, the terms page, keeping the phone number across recreation, and the
 * hobby screen. Many steps finish on background threads, so tests wait with the Idle helpers
 * before asserting. start checks that a started intent targets the expected screen before building
 * it.
 */
package com.alnetec.register;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.webkit.WebView;
import android.widget.EditText;

import com.alnetec.activity.HXLoginActivity;
import com.alnetec.util.Path;
import com.easemob.chatuidemo.DemoApplication;
import com.renrizo.HttpUtil.HttpUtil;
import com.renrizo.Idle;
import com.renrizo.activity.R;

import java.net.URL;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.AppServer;
import server.PostApi;
import server.RegisterApi;
import server.UserApi;

@RunWith(RobolectricTestRunner.class)
public class RegisterTest {
	private AppServer server;

	@Before
	public void startServer() {
		server = AppServer.start();
	}

	/**
	 * Asserting the component first makes a wrong next screen fail with both class names instead
	 * of building the wrong type.
	 */
	private static <T extends android.app.Activity> T start(Intent intent, Class<T> type) {
		assertEquals(type.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	@Test
	public void resetPasswordIsAcceptedByTheNextSignIn() {
		UserApi.User user = server.users.add("13800000201", "old", "C");
		// The reset screen acts for the stored user name, so this server user's password is the
		// one that changes.
		DemoApplication.getInstance().setUserName("13800000201");
		HXLoginActivity login = Robolectric.buildActivity(HXLoginActivity.class).setup().get();
		login.findViewById(R.id.mForgetPai).performClick();
		ForgetPassWord reset = start(shadowOf(login).getNextStartedActivity(), ForgetPassWord.class);
		((EditText) reset.findViewById(R.id.new_pwd)).setText("n3w-Pass");
		reset.findViewById(R.id.sure).performClick();
		// The reset screen finishes once the server accepts the new password.
		Idle.until(reset::isFinishing);
		assertEquals("n3w-Pass", user.password);

		// The reset leads back to the login screen; login is then called directly with a null
		// view.
		HXLoginActivity again = start(shadowOf(reset).getNextStartedActivity(), HXLoginActivity.class);
		((EditText) again.findViewById(R.id.logintelnum)).setText("13800000201");
		again.login(null);
		Idle.untilHidden();
		// After the sign-in the app must hold the server user's token.
		assertEquals(user.accessToken, DemoApplication.getInstance().getToken());
	}

	@Test
	public void resetPasswordChecksTheNewPassword() {
		ForgetPassWord reset = Robolectric.buildActivity(ForgetPassWord.class).setup().get();
		EditText password = reset.findViewById(R.id.new_pwd);
		// An empty field and a password of Chinese characters are both rejected locally, each with
		// its own toast.
		reset.findViewById(R.id.sure).performClick();
		assertEquals("请输入新密码", ShadowToast.getTextOfLatestToast());
		password.setText("新密码");
		reset.findViewById(R.id.sure).performClick();
		assertEquals("密码中含有非法字符，请重新输入", ShadowToast.getTextOfLatestToast());
		// A reply other than success leaves the screen open for another try.
		DemoApplication.getInstance().setUserName("13800000299");
		password.setText("abc");
		reset.findViewById(R.id.sure).performClick();
		Idle.until(() -> "密码重置失败".equals(ShadowToast.getTextOfLatestToast()));
		// The progress dialog must be dismissed on failure too.
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		assertFalse(reset.isFinishing());
	}

	@Test
	public void invitationCodeIsCheckedThenTheInviterAndOfficialAccountAreFollowed() {
		UserApi.User inviter = server.users.add("13800000202", "x", "D");
		UserApi.User user = server.users.add("13800000203", "secret", "E");
		user.accessToken = "token-203";
		DemoApplication app = DemoApplication.getInstance();
		app.setUserName(user.login);
		app.setPassword("secret");
		app.setHXId(user.username);
		app.setToken("token-203");
		InvitationCode screen = Robolectric.buildActivity(InvitationCode.class).setup().get();
		EditText code = screen.findViewById(R.id.invit_code);

		// A code that names no server user shows an error toast and opens nothing.
		code.setText("nr12");
		screen.findViewById(R.id.btn_next).performClick();
		assertEquals("邀请码有误", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(screen).getNextStartedActivity());

		// The inviter's username is accepted: the login screen opens with flag true, and three
		// contacts are kept both in memory and in chat.db's users table.
		code.setText(inviter.username);
		screen.findViewById(R.id.btn_next).performClick();
		Intent next = shadowOf(screen).getNextStartedActivity();
		assertEquals(HXLoginActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(next.getBooleanExtra("flag", false));
		assertEquals(3, app.getContactList().size());
		SQLiteDatabase db = SQLiteDatabase.openDatabase(screen.getDatabasePath("chat.db").getPath(), null, 0);
		assertEquals(3, DatabaseUtils.queryNumEntries(db, "users"));
		db.close();
		UserApi.User official = server.users.byUsername(RegisterApi.OFFICIAL);
		// Both follows reach the server in the background, hence the wait.
		Idle.until(() -> PostApi.find(server.posts.follows, user.username, "", inviter.username) != null
				&& PostApi.find(server.posts.follows, user.username, "", official.username) != null);
		// Ties the app's official id to the server's, so the follow expected above is of the app's
		// own official account.
		assertEquals(RegisterApi.OFFICIAL, Path.niaobaoniaoID);
	}

	@Test
	public void termsPageComesFromTheServerAndAgreeingCloses() throws Exception {
		// Opening the tel screen starts threads; waiting for them keeps their work from reaching
		// later steps.
		RegisterInputTel tel = Idle.threadsEnded(() -> Robolectric.buildActivity(RegisterInputTel.class).setup().get());
		tel.findViewById(R.id.userpro).performClick();
		RegisterChkPro terms = start(shadowOf(tel).getNextStartedActivity(), RegisterChkPro.class);
		String url = shadowOf((WebView) terms.findViewById(R.id.registagree_web)).getLastLoadedUrl();
		// The terms page is served from the test server under public/protocol.html, and its
		// content includes the agreement heading.
		assertEquals(server.url() + "public/protocol.html", url);
		assertTrue(HttpUtil.getJsonContent(new URL(url)).contains("用户协议"));
		// Agreeing closes the terms page.
		terms.findViewById(R.id.reg_agree).performClick();
		assertTrue(terms.isFinishing());
	}

	@Test
	public void phoneNumberSurvivesRecreationAndIsHandedOn() {
		// Each opening reads the registered numbers on a thread of its own, which then stores the
		// restored number (if there is one): wait for it, or it overwrites the next test's sign-in.
		ActivityController<RegisterInputTel> controller = Idle.threadsEnded(() -> Robolectric.buildActivity(RegisterInputTel.class).setup());
		// No number is stored yet, so the user name is empty.
		assertEquals("", DemoApplication.getInstance().getUserName());
		controller.get().mTel.setText("13800000204");
		Idle.threadsEnded(controller::recreate);
		// After recreation the field is refilled and the app's user name is set from it.
		assertEquals("13800000204", controller.get().mTel.getText().toString());
		assertEquals("13800000204", DemoApplication.getInstance().getUserName());
	}

	@Test
	public void hobbyScreenOpens() {
		// Checks only that the screen opens and stays open.
		RegisterChoHab screen = Robolectric.buildActivity(RegisterChoHab.class).setup().get();
		assertFalse(screen.isFinishing());
	}
}
