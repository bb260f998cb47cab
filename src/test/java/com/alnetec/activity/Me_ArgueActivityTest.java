/*
 * Tests the screen that lists comments on the signed-in user's posts. Two comments are stored on
 * the local server, the list shows the later one first, and a click opens a detail screen with the
 * chosen comment.
 */
package com.alnetec.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.alnetec.ui.XListView;
import com.renrizo.activity.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.AppServer;
import server.PostApi;
import server.SignIn;
import server.UserApi;

@RunWith(RobolectricTestRunner.class)
public class Me_ArgueActivityTest {

	@Test
	public void listsTheCommentsOnMyPostsAndOpensOne() throws Exception {
		UserApi.User me = SignIn.as(SignIn.account("me"));
		PostApi server = AppServer.start().posts;
		PostApi.Post post = server.add(me.username, "Summit at dawn", 0, 0);
		server.comments.add(new PostApi.Entry(post.id, SignIn.account("hiker").username, "Great view", "", ""));
		server.comments.add(new PostApi.Entry(post.id, SignIn.account("climber").username, "Which trail?", "", ""));

		Me_ArgueActivity activity = Robolectric.buildActivity(Me_ArgueActivity.class, new Intent()).setup().get();
		XListView list = activity.findViewById(R.id.list_argue);
		// Loading happens in the background, and four rows means two comments plus the list's
		// first and last rows.
		SignIn.waitFor(() -> list.getAdapter().getCount() == 4);
		ListAdapter adapter = list.getAdapter();
		// Position 1 holds the comment added last.
		assertEquals("climber", ((TextView) adapter.getView(1, null, list).findViewById(R.id.ssdc_username)).getText().toString());

		// Position 2 holds hiker's comment.
		list.performItemClick(adapter.getView(2, null, list), 2, adapter.getItemId(2));
		Intent opened = shadowOf(activity).getNextStartedActivity();
		// The detail screen is built from the started intent, so the check covers what that intent
		// carries.
		AragueDetailActivity detail = Robolectric.buildActivity(AragueDetailActivity.class, opened).setup().get();
		assertEquals("hiker", ((TextView) detail.findViewById(R.id.argue_detail_nick)).getText().toString());
		assertEquals("Great view", ((TextView) detail.findViewById(R.id.argue_detail_message)).getText().toString());
	}
}
