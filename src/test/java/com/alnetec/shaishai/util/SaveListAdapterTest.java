/*
 * Checks that Me_SaveActivity's saved-post list copes with two delete confirmations made one right
 * after the other. Two posts by another account are saved for the signed-in user on AppServer, and
 * the activity loads them. Each post row's delete button is clicked and its popup confirmed.
 * Afterwards the list and the server's saves must both have lost both entries.
 */
package com.alnetec.shaishai.util;

import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.View;

import com.alnetec.activity.Me_SaveActivity;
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
public class SaveListAdapterTest {

	/** Two saved posts deleted one after the other, before the first reply: both rows go. */
	@Test
	public void twoDeletesBeforeTheFirstReplyRemoveBothRows() throws Exception {
		UserApi.User me = SignIn.as(SignIn.account("me"));
		UserApi.User hiker = SignIn.account("hiker");
		PostApi server = AppServer.start().posts;
		PostApi.Post lake = server.add(hiker.username, "Lake at noon", 0, 0);
		server.saves.add(new PostApi.Entry(lake.id, me.username, "", "", ""));
		PostApi.Post ridge = server.add(hiker.username, "Ridge walk", 0, 0);
		server.saves.add(new PostApi.Entry(ridge.id, me.username, "", "", ""));

		Me_SaveActivity activity = Robolectric.buildActivity(Me_SaveActivity.class, new Intent()).setup().get();
		XListView list = activity.findViewById(R.id.my_savelist);
		// With two saved posts the adapter counts 4, and it counts 2 once both are gone, so two of
		// its rows are not posts. That is why the loop clicks rows 1 and 2.
		SignIn.waitFor(() -> list.getAdapter().getCount() == 4);
		for (int row = 1; row <= 2; row++) {
			View view = list.getAdapter().getView(row, null, list);
			view.findViewById(R.id.delete).performClick();
			// The confirm button is item_popupwindows_cancel in the latest dialog. No wait runs
			// between the two deletes, so the second is sent while the first may still be pending.
			ShadowDialog.getLatestDialog().findViewById(R.id.item_popupwindows_cancel).performClick();
		}
		SignIn.waitFor(() -> list.getAdapter().getCount() == 2);
		// PostApi.find returning null means that user's save entry for that post id is gone from
		// server.saves.
		assertNull(PostApi.find(server.saves, me.username, lake.id, ""));
		assertNull(PostApi.find(server.saves, me.username, ridge.id, ""));
	}
}
