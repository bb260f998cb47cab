/*
 * Drives the settings screen under Robolectric: a nickname typed in the nick dialog, hobbies
 * chosen on the interest grid and handed back as an activity result, and logout. Each test signs
 * in a fresh account with SignIn before building SetActivity, then checks what reached the
 * server's user object and what the screen shows.
 */
package com.alnetec.register;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.alnetec.activity.HXLoginActivity;
import com.easemob.chatuidemo.DemoApplication;
import com.easemob.chatuidemo.activity.InterestActivity;
import com.renrizo.activity.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import server.SignIn;
import server.UserApi;

@RunWith(RobolectricTestRunner.class)
public class SetActivityTest {

	@Test
	public void aNewNickReachesTheServerThenTheHiddenHandler() throws Exception {
		// The test reads this user's fields later to see what the app sent for the account.
		UserApi.User me = SignIn.as(SignIn.account("me"));
		SetActivity activity = Robolectric.buildActivity(SetActivity.class, new Intent()).setup().get();

		activity.findViewById(R.id.settings_nick).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		((EditText) dialog.findViewById(R.id.nick_edit)).setText("Trail runner");
		// Clicking OK sends the nick; the wait below has an always-false condition, so it can end
		// only with the UnsatisfiedLinkError the test expects.
		dialog.findViewById(R.id.nick_ok).performClick();
		// The reply goes to SettingsFragment$1.handleMessage, a hidden method.
		assertThrows(UnsatisfiedLinkError.class, () -> SignIn.waitFor(() -> false));
		// The error above does not stop the check: the new nick must already be on the server's
		// user.
		assertEquals("Trail runner", me.nick);
	}

	@Test
	public void hobbiesPickedOnTheGridReachTheServer() throws Exception {
		UserApi.User me = SignIn.as(SignIn.account("me"));
		// Preset hobbies stored in the app before the screen is built, so the screen starts from
		// 登山,摄影.
		DemoApplication.getInstance().setHobbis("登山,摄影");
		SetActivity activity = Robolectric.buildActivity(SetActivity.class, new Intent()).setup().get();

		activity.findViewById(R.id.settings_hobby).performClick();
		// The hobby row starts the grid for a result; this intent builds the grid screen and is
		// later reused as the request intent when the result is handed back.
		Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
		InterestActivity grid = Robolectric.buildActivity(InterestActivity.class, pick).setup().get();
		GridView cells = grid.findViewById(R.id.intenesr_grid);
		TextView climbing = cells.getAdapter().getView(1, null, cells).findViewById(R.id.interest_item_text);
		// Before any click, cell 1's label is expected in the white colour.
		assertEquals(grid.getResources().getColor(R.color.white), climbing.getCurrentTextColor());
		// Positions 0 and 1 are clicked once each; from the preset 登山,摄影 the saved selection must
		// become 徒步,摄影, the value checked below.
		cells.performItemClick(null, 0, 0);
		cells.performItemClick(null, 1, 1);
		grid.findViewById(R.id.interest_save).performClick();
		// Saving finishes the grid with result code 1, the code then passed back to SetActivity.
		assertEquals(1, shadowOf(grid).getResultCode());

		shadowOf(activity).receiveResult(pick, 1, shadowOf(grid).getResultIntent());
		// Waits until the server's user holds the new hobbies, then checks that the label shows
		// the same string.
		SignIn.waitFor(() -> "徒步,摄影".equals(me.hobbies));
		assertEquals("徒步,摄影", ((TextView) activity.findViewById(R.id.settings_hobby_text)).getText().toString());
	}

	@Test
	public void logoutEndsTheSessionAndOpensTheSignIn() {
		SignIn.as(SignIn.account("me"));
		SetActivity activity = Robolectric.buildActivity(SetActivity.class, new Intent()).setup().get();

		activity.findViewById(R.id.settings_logout).performClick();
		// Logout must clear the stored token, finish the settings screen and start the sign-in
		// activity; all three are checked.
		assertNull(DemoApplication.getInstance().getToken());
		assertTrue(activity.isFinishing());
		assertEquals(HXLoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}
}
