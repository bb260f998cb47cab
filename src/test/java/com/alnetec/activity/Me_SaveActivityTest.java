/*
 * Tests the saved-posts screen. Saves of another user's posts are stored on the local server and
 * the list shows the later one first. A row's delete button and its dialog remove the save on the
 * server and from the list, and the search matches Chinese text.
 */
package com.alnetec.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alnetec.ui.XListView;
import com.renrizo.activity.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import server.AppServer;
import server.PostApi;
import server.SignIn;
import server.UserApi;

@RunWith(RobolectricTestRunner.class)
public class Me_SaveActivityTest {

	@Test
	public void mySavedPostsAreListedAndADeleteRemovesTheRow() throws Exception {
		UserApi.User me = SignIn.as(SignIn.account("me"));
		UserApi.User hiker = SignIn.account("hiker");
		PostApi server = AppServer.start().posts;
		// Each save entry puts the post id first and the saver second.
		server.saves.add(new PostApi.Entry(server.add(hiker.username, "Lake at noon", 0, 0).id, me.username, "", "", ""));
		PostApi.Post ridge = server.add(hiker.username, "Ridge walk", 0, 0);
		server.saves.add(new PostApi.Entry(ridge.id, me.username, "", "", ""));

		Me_SaveActivity activity = Robolectric.buildActivity(Me_SaveActivity.class, new Intent()).setup().get();
		XListView list = activity.findViewById(R.id.my_savelist);
		// Four rows means two saves plus the list's first and last rows.
		SignIn.waitFor(() -> list.getAdapter().getCount() == 4);
		View first = list.getAdapter().getView(1, null, list);
		// Ridge walk, saved second, is the first item.
		assertEquals("Ridge walk", ((TextView) first.findViewById(R.id.text)).getText().toString());

		first.findViewById(R.id.delete).performClick();
		// The dialog's item_popupwindows_cancel button is the one that carries out the delete
		// here.
		ShadowDialog.getLatestDialog().findViewById(R.id.item_popupwindows_cancel).performClick();
		SignIn.waitFor(() -> list.getAdapter().getCount() == 3);
		assertEquals("Lake at noon", ((TextView) list.getAdapter().getView(1, null, list).findViewById(R.id.text)).getText().toString());
		// PostApi.find returns null once the server no longer holds me's save of the ridge post.
		assertTrue(PostApi.find(server.saves, me.username, ridge.id, "") == null);
	}

	@Test
	public void searchFindsChineseText() throws Exception {
		UserApi.User me = SignIn.as(SignIn.account("me"));
		UserApi.User hiker = SignIn.account("hiker");
		PostApi server = AppServer.start().posts;
		server.saves.add(new PostApi.Entry(server.add(hiker.username, "湖边午餐", 0, 0).id, me.username, "", "", ""));
		server.saves.add(new PostApi.Entry(server.add(hiker.username, "山脊徒步", 0, 0).id, me.username, "", "", ""));

		Me_SaveActivity activity = Robolectric.buildActivity(Me_SaveActivity.class, new Intent()).setup().get();
		XListView list = activity.findViewById(R.id.my_savelist);
		SignIn.waitFor(() -> list.getAdapter().getCount() == 4);
		((EditText) activity.findViewById(R.id.query)).setText("湖边");
		activity.findViewById(R.id.search).performClick();
		SignIn.waitFor(() -> list.getAdapter().getCount() == 3);
		assertEquals("湖边午餐", ((TextView) list.getAdapter().getView(1, null, list).findViewById(R.id.text)).getText().toString());
	}
}
