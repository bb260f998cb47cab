/*
 * Tests the list of accounts the signed-in user follows. Follow records on the local server fill
 * the list, the search box narrows it by nick, including a Chinese nick, and clicking a row opens
 * that account's page by username.
 */
package com.alnetec.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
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
public class Me_GuanZhuActivityTest {

	/**
	 * Reads the nick shown at a list position by building that row's view.
	 */
	private static String nick(XListView list, int position) {
		return ((TextView) list.getAdapter().getView(position, null, list).findViewById(R.id.fen_guan_nick)).getText().toString();
	}

	@Test
	public void listsWhomIFollowSearchesThemAndOpensTheirPage() throws Exception {
		UserApi.User me = SignIn.as(SignIn.account("me"));
		UserApi.User hiker = SignIn.account("hiker");
		// Each follow entry puts me in the second field and the followed account in the fourth.
		AppServer.start().posts.follows.add(new PostApi.Entry("", me.username, "", hiker.username, ""));
		AppServer.start().posts.follows.add(new PostApi.Entry("", me.username, "", SignIn.account("climber").username, ""));

		Me_GuanZhuActivity activity = Robolectric.buildActivity(Me_GuanZhuActivity.class, new Intent()).setup().get();
		XListView list = activity.findViewById(R.id.me_guanzhu_listview);
		// Four rows means the two follows plus the list's first and last rows.
		SignIn.waitFor(() -> list.getAdapter().getCount() == 4);
		// climber, followed last, comes first.
		assertEquals("climber", nick(list, 1));
		assertEquals("hiker", nick(list, 2));

		((EditText) activity.findViewById(R.id.query)).setText("hik");
		// The partial nick is searched when the search button is clicked.
		activity.findViewById(R.id.search).performClick();
		// Three rows means hiker is the only match.
		SignIn.waitFor(() -> list.getAdapter().getCount() == 3);
		assertEquals("hiker", nick(list, 1));

		ListAdapter adapter = list.getAdapter();
		list.performItemClick(adapter.getView(1, null, list), 1, adapter.getItemId(1));
		Intent opened = shadowOf(activity).getNextStartedActivity();
		assertEquals(ShaiShaiPersonActivity.class.getName(), opened.getComponent().getClassName());
		// The opened page is told whose page it is through the username extra.
		assertEquals(hiker.username, opened.getStringExtra("username"));
	}

	@Test
	public void searchFindsAChineseNick() throws Exception {
		UserApi.User me = SignIn.as(SignIn.account("me"));
		// Follows an account whose nick is Chinese text, to check that the search matches it.
		AppServer.start().posts.follows.add(new PostApi.Entry("", me.username, "", SignIn.account("山友").username, ""));
		AppServer.start().posts.follows.add(new PostApi.Entry("", me.username, "", SignIn.account("hiker").username, ""));

		Me_GuanZhuActivity activity = Robolectric.buildActivity(Me_GuanZhuActivity.class, new Intent()).setup().get();
		XListView list = activity.findViewById(R.id.me_guanzhu_listview);
		SignIn.waitFor(() -> list.getAdapter().getCount() == 4);
		((EditText) activity.findViewById(R.id.query)).setText("山友");
		activity.findViewById(R.id.search).performClick();
		SignIn.waitFor(() -> list.getAdapter().getCount() == 3);
		assertEquals("山友", nick(list, 1));
	}
}
