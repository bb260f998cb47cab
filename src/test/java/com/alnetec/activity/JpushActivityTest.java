/*
 * Tests the push list screen. A push about the signed-in user's post is stored on the local
 * server, the screen loads it, and clicking its row opens that post by its id.
 */
package com.alnetec.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.alnetec.shaishai.detail.ZWShaishai;
import com.alnetec.ui.XListView;
import com.renrizo.activity.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import server.AppServer;
import server.MeApi;
import server.PostApi;
import server.SignIn;
import server.UserApi;

@RunWith(RobolectricTestRunner.class)
public class JpushActivityTest {

	@Test
	public void myPushesAreListedAndOneOpensItsPost() throws Exception {
		UserApi.User me = SignIn.as(SignIn.account("me"));
		MeApi server = AppServer.start().me;
		PostApi.Post post = AppServer.start().posts.add(me.username, "Summit at dawn", 0, 0);
		// Stores one push from hiker to me about the post, with that message text.
		server.push(SignIn.account("hiker"), me, post, "赞了你的晒晒");

		ActivityController<JpushActivity> screen = Robolectric.buildActivity(JpushActivity.class, new Intent());
		// After redrawing, the handler logs the rows through JpushListBean.toString(), a hidden method.
		assertThrows(UnsatisfiedLinkError.class, () -> {
			screen.setup();
			// The condition never holds, so the block ends only by the error, and assertThrows
			// needs that error to be UnsatisfiedLinkError.
			SignIn.waitFor(() -> false);
		});
		JpushActivity activity = screen.get();
		XListView list = activity.findViewById(R.id.xlistview_jpush);
		// Three rows for one push: the list has one row before its items and one after, so the
		// push is at position 1.
		assertEquals(3, list.getAdapter().getCount());
		ListAdapter adapter = list.getAdapter();
		assertEquals("hiker", ((TextView) adapter.getView(1, null, list).findViewById(R.id.nick)).getText().toString());
		assertEquals("Summit at dawn", ((TextView) adapter.getView(1, null, list).findViewById(R.id.tv_content)).getText().toString());

		// Clicking the push must open the post screen with the post's id as shai_id.
		list.performItemClick(adapter.getView(1, null, list), 1, adapter.getItemId(1));
		Intent opened = shadowOf(activity).getNextStartedActivity();
		assertEquals(ZWShaishai.class.getName(), opened.getComponent().getClassName());
		assertEquals(post.id, opened.getStringExtra("shai_id"));
	}
}
