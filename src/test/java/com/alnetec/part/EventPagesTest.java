/*
 * Event screens host web pages. These tests sign in and send page events with PageEvents.send.
 * They check which activity starts, which URL each page loads, and what the activity sends back to
 * its page, read with PageEvents.lastSent. Every expected URL is a PartPATH path, then the login
 * query built in setup, then any event parameters.
 */
package com.alnetec.part;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.easemob.chatuidemo.DemoApplication;
import com.easemob.chatuidemo.activity.ShaiMapActivity;
import com.renrizo.activity.R;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;

import server.UserApi;
import web.PageEvents;
import web.SignIn;

@RunWith(RobolectricTestRunner.class)
public class EventPagesTest {
	private String login;

	@Before
	public void signIn() {
		UserApi.User user = SignIn.as("13900000002", "老李");
		// The query every event page URL carries: login and access_token of the signed-in user.
		login = "?login=" + user.login + "&access_token=" + user.accessToken;
	}

	private static WebView web(Activity activity) {
		// The event screens here share this WebView id; the map and the leader screen use their
		// own.
		return activity.findViewById(R.id.recharge_webview);
	}

	/** From the list to an event's page, and from there to its enrollment page. */
	@Test
	public void eventListLeadsToEnrollment() {
		EventListActivity list = Robolectric.buildActivity(EventListActivity.class).setup().get();
		assertEquals(PartPATH.eventlist + login, shadowOf(web(list)).getLastLoadedUrl());
		// act_id from the page becomes the part_id extra, which the details page appends as
		// activity_id=7.
		PageEvents.send(web(list), "to_part_details", "{\"act_id\":\"7\"}");
		Intent details = shadowOf(list).getNextStartedActivity();
		assertEquals("7", details.getStringExtra("part_id"));

		PartDetailsActivity event = Robolectric.buildActivity(PartDetailsActivity.class, details).setup().get();
		assertEquals(PartPATH.part_details + login + "&activity_id=7", shadowOf(web(event)).getLastLoadedUrl());
		// The amount "30" is carried on to the enrollment URL after the activity id.
		PageEvents.send(web(event), "enrollment", "{\"amount\":\"30\"}");
		Intent enrol = shadowOf(event).getNextStartedActivity();

		EnrollmentActivity enrollment = Robolectric.buildActivity(EnrollmentActivity.class, enrol).setup().get();
		assertEquals(PartPATH.enrollment + login + "&activity_id=7&amount=30", shadowOf(web(enrollment)).getLastLoadedUrl());
	}

	/** The destination picked on the map goes back to the create page as "mudidi". */
	@Test
	public void createPageGetsThePickedDestination() throws Exception {
		CreateActivitiesActivity create = Robolectric.buildActivity(CreateActivitiesActivity.class).setup().get();
		assertEquals("创建活动", ((TextView) create.findViewById(R.id.tv_title_name)).getText().toString());
		// The mudidi event opens the map picker for result.
		PageEvents.send(web(create), "mudidi", "{}");
		Intent pick = shadowOf(create).getNextStartedActivityForResult().intent;

		ShaiMapActivity map = Robolectric.buildActivity(ShaiMapActivity.class, pick).setup().get();
		// The loc event sets the point; the typed text then replaces the address "x", and its
		// comma and braces check that the text reaches the page intact inside JSON.
		PageEvents.send((WebView) map.findViewById(R.id.shai_mapwebView), "loc",
				"{\"address\":\"x\",\"lat\":31.2,\"lon\":121.5}");
		((EditText) map.findViewById(R.id.shai_loc_txt)).setText("Lake, North {shore}");
		map.findViewById(R.id.shai_sure).performClick();
		assertTrue(map.isFinishing());

		// Replaying the map's result into the create page sends a mudidi message with the typed
		// address and the picked longitude.
		shadowOf(create).receiveResult(pick, Activity.RESULT_OK, shadowOf(map).getResultIntent());
		JSONObject sent = PageEvents.lastSent(web(create));
		assertEquals("mudidi", sent.getString("type"));
		assertEquals("Lake, North {shore}", sent.getJSONObject("payload").getString("address"));
		assertEquals(121.5, sent.getJSONObject("payload").getDouble("lon"), 0);
	}

	/** A page that hid the header gets the back key as "back", and the header returns. */
	@Test
	public void backKeyGoesToThePageWhileTheHeaderIsHidden() throws Exception {
		CreateActivitiesActivity create = Robolectric.buildActivity(CreateActivitiesActivity.class).setup().get();
		// leader-hide hides the header.
		PageEvents.send(web(create), "leader-hide", "{}");
		View header = create.findViewById(R.id.relativeLayout1);
		assertEquals(View.GONE, header.getVisibility());
		// While the header is hidden, the back key goes to the page as a back message instead of
		// leaving, and the header shows again.
		create.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals("back", PageEvents.lastSent(web(create)).getString("type"));
		assertEquals(View.VISIBLE, header.getVisibility());
	}

	/** A file the page asks for is handed to it as a readable file. */
	@Test
	public void pageFileInputGetsTheChosenFile() throws Exception {
		EventListActivity list = Robolectric.buildActivity(EventListActivity.class).setup().get();
		// One-slot holder, since the anonymous callback can only capture an effectively final
		// variable.
		final Uri[][] chosen = new Uri[1][];
		// The file chooser parameters are null; the activity still starts a picker for result.
		shadowOf(web(list)).getWebChromeClient().onShowFileChooser(web(list), new ValueCallback<Uri[]>() {
			@Override
			public void onReceiveValue(Uri[] value) {
				chosen[0] = value;
			}
		}, null);
		Intent chooser = shadowOf(list).getNextStartedActivityForResult().intent;
		Uri picked = Uri.parse("content://media/external/images/media/9");
		// The picked content URI yields the bytes "photo"; the page is handed a file path whose
		// file holds the same bytes, so the content was copied to a file.
		shadowOf(list.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream("photo".getBytes()));
		shadowOf(list).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(picked));
		assertEquals("photo", new String(Files.readAllBytes(new File(chosen[0][0].getPath()).toPath())));
	}

	/** The leader page is served; its screen's handlers are hidden. */
	@Test
	public void leaderSearchShowsItsTitle() throws Exception {
		Intent intent = new Intent(DemoApplication.getInstance(), SearchLeaderActivity.class)
				.putExtra("url", PartPATH.lead_details).putExtra("name", "找领队");
		// This screen uses its own title and WebView ids; it loads the url extra, and the served
		// page contains the leader details heading.
		SearchLeaderActivity search = Robolectric.buildActivity(SearchLeaderActivity.class, intent).setup().get();
		assertEquals("找领队", ((TextView) search.findViewById(R.id.tv_title_name)).getText().toString());
		assertEquals(PartPATH.lead_details, shadowOf((WebView) search.findViewById(R.id.colud_webview)).getLastLoadedUrl());
		assertTrue(PageEvents.load((WebView) search.findViewById(R.id.colud_webview)).contains("领队详情"));
	}
}
