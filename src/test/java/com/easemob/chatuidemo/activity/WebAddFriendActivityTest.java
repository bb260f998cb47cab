/*
 * Drives WebAddFriendActivity under Robolectric. open() signs in two server accounts, friend first
 * and me last, and the tests expect me to be the session the page receives. It then puts friend
 * into DemoApplication's contact list, builds the screen and keeps its map WebView. Each test
 * fakes page progress or page events through PageEvents. It then checks what the screen sends back
 * to the page, which activity or dialog it opens, and how a search swaps the map for a list of
 * matches.
 */
package com.easemob.chatuidemo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alnetec.util.Path;
import com.easemob.chatuidemo.DemoApplication;
import com.easemob.chatuidemo.domain.User;
import com.renrizo.Idle;
import com.renrizo.activity.R;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProgressDialog;
import org.robolectric.shadows.ShadowToast;

import server.UserApi;
import web.PageEvents;
import web.SignIn;

@RunWith(RobolectricTestRunner.class)
public class WebAddFriendActivityTest {
	private UserApi.User me;
	private UserApi.User friend;
	private WebAddFriendActivity screen;
	private WebView map;

	@Before
	public void open() {
		friend = SignIn.as("13900000004", "朋友");
		me = SignIn.as("13900000003", "我");
		DemoApplication app = DemoApplication.getInstance();
		User contact = new User();
		contact.setUsername(friend.username);
		// This contact entry is the only thing that makes choosing friend on the map answer
		// "already your friend" instead of asking for a request.
		app.getContactList().put(friend.username, contact);
		// setup() takes the activity through create, start and resume, which starts loading the
		// map page that the shadow WebView records.
		screen = Robolectric.buildActivity(WebAddFriendActivity.class).setup().get();
		map = screen.findViewById(R.id.add_friend_webView);
	}

	/** Once the map page has loaded, it gets the session to look people up with. */
	@Test
	public void mapPageGetsTheSession() throws Exception {
		assertEquals(Path.addFriend, shadowOf(map).getLastLoadedUrl());
		// Progress reaching 100 is the signal that the page has loaded; the session event checked
		// below is only sent after it.
		shadowOf(map).getWebChromeClient().onProgressChanged(map, 100);
		// lastSent returns the last message pushed into the page as JSON, with a type and a
		// payload object.
		JSONObject sent = PageEvents.lastSent(map);
		assertEquals("L", sent.getString("type"));
		assertEquals(me.login, sent.getJSONObject("payload").getString("login"));
		assertEquals(me.accessToken, sent.getJSONObject("payload").getString("access_token"));
	}

	/** The progress shown while the map page loads goes once it has loaded. */
	@Test
	public void progressGoesOnceTheMapHasLoaded() {
		// The dialog is taken before loading ends, because the test needs this same dialog to
		// check its dismissal afterwards.
		ProgressDialog progress = (ProgressDialog) ShadowProgressDialog.getLatestDialog();
		shadowOf(map).getWebChromeClient().onProgressChanged(map, 100);
		// The dismissal is posted to the main looper, so the queue must run before isShowing turns
		// false.
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(progress.isShowing());
	}

	/** Choosing oneself or a friend only tells so; choosing someone else asks for a request. */
	@Test
	public void choosingAPersonOnTheMap() {
		// A "name" event carries the chosen user as JSON with a userid. Choosing one's own
		// username starts AlertDialog with the message in the msg extra, rather than showing a
		// dialog.
		PageEvents.send(map, "name", "{\"userid\":\"" + me.username + "\"}");
		Intent alert = shadowOf(screen).getNextStartedActivity();
		assertEquals(screen.getString(R.string.not_add_myself), alert.getStringExtra("msg"));
		// Building AlertDialog from that intent checks that the msg extra ends up in its
		// alert_message view.
		AlertDialog shown = Robolectric.buildActivity(AlertDialog.class, alert).setup().get();
		assertEquals(alert.getStringExtra("msg"), ((TextView) shown.findViewById(R.id.alert_message)).getText().toString());

		PageEvents.send(map, "name", "{\"userid\":\"" + friend.username + "\"}");
		assertEquals(screen.getString(R.string.This_user_is_already_your_friend),
				shadowOf(screen).getNextStartedActivity().getStringExtra("msg"));

		// This id is neither me nor in the contact list, so the screen shows a dialog instead of
		// starting AlertDialog.
		PageEvents.send(map, "name", "{\"userid\":\"nr-stranger\"}");
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
	}

	/** An empty field only tells so; a search switches from the map to the server's matches. */
	@Test
	public void searchListsTheUserFound() {
		// With edit_note still empty, the click only raises a toast and no search is made.
		screen.findViewById(R.id.web_search).performClick();
		assertEquals("查找对象不能为空", ShadowToast.getTextOfLatestToast());

		((EditText) screen.findViewById(R.id.edit_note)).setText(friend.login);
		screen.findViewById(R.id.web_search).performClick();
		ListView list = screen.findViewById(R.id.web_add_listview);
		// The matches arrive from a background request, so Idle.until keeps running the main queue
		// for up to 10 s until the list is shown.
		Idle.until(() -> list.getVisibility() == View.VISIBLE);
		assertEquals(View.GONE, map.getVisibility());
		// Searching friend's login gives exactly one match, and its row shows the display name
		// friend was signed in with.
		assertEquals(1, list.getAdapter().getCount());
		View row = list.getAdapter().getView(0, null, list);
		assertEquals("朋友", ((TextView) row.findViewById(R.id.item_add_name)).getText().toString());
	}
}
