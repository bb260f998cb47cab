/*
 * Tests the inbox. A message left by hiker is stored on the local server. The screen is expected
 * to load it and then stop with an UnsatisfiedLinkError, and the rows it drew before that are
 * checked afterwards.
 */
package com.alnetec.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.alnetec.ui.XListView;
import com.renrizo.activity.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import server.AppServer;
import server.SignIn;
import server.UserApi;

@RunWith(RobolectricTestRunner.class)
public class MessageActivityTest {

	@Test
	public void theInboxShowsALeftMessageThenReachesTheHiddenMessageAccessors() throws Exception {
		UserApi.User me = SignIn.as(SignIn.account("me"));
		AppServer.start().me.mail(SignIn.account("hiker"), me, "hiker给您留言", "See you at the trailhead");

		ActivityController<MessageActivity> screen = Robolectric.buildActivity(MessageActivity.class, new Intent());
		// The newest sender becomes the reply target through liuyanmessage.getFrom(), a hidden method.
		assertThrows(UnsatisfiedLinkError.class, () -> {
			screen.setup();
			// This is never true, so the block waits until the error ends it.
			SignIn.waitFor(() -> false);
		});
		MessageActivity activity = screen.get();
		XListView list = activity.findViewById(R.id.pin_listview);
		// Three rows means one message plus the list's first and last rows.
		assertEquals(3, list.getAdapter().getCount());
		View row = list.getAdapter().getView(1, null, list);
		assertEquals("hiker", ((TextView) row.findViewById(R.id.message_nick)).getText().toString());
		assertEquals("See you at the trailhead", ((TextView) row.findViewById(R.id.message_content)).getText().toString());
	}
}
