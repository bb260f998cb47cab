package com.alnetec.register;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.easemob.chatuidemo.DemoApplication;
import com.renrizo.activity.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import server.AppServer;
import server.PostApi;
import server.RegisterApi;
import server.SignIn;
import server.UserApi;

@RunWith(RobolectricTestRunner.class)
public class InvitationCodeTest {

	/** Left empty, the code names no one to follow: the server answers as for an unknown user and keeps nothing. */
	@Test
	public void anEmptyCodeFollowsOnlyTheOfficialAccount() throws Exception {
		UserApi.User user = SignIn.as(SignIn.account("new"));
		DemoApplication.getInstance().setPassword(user.password);
		InvitationCode screen = Robolectric.buildActivity(InvitationCode.class).setup().get();
		screen.findViewById(R.id.btn_next).performClick();
		// Each follow logs its answer last: then both requests have ended.
		SignIn.waitFor(() -> ShadowLog.getLogsForTag("关注").size() == 2);
		PostApi posts = AppServer.start().posts;
		assertNotNull(PostApi.find(posts.follows, user.username, "", RegisterApi.OFFICIAL));
		assertNull(PostApi.find(posts.follows, user.username, "", ""));
	}
}
