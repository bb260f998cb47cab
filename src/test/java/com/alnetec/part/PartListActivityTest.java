/*
 * Creates events and registrations by sending the event pages' forms to the in-process server as
 * different users. It then opens the event list as the last signed-in user and checks which events
 * are listed and how a row shows them. form builds the request URL with the user's credentials,
 * and create pulls the new event's id out of the page it gets back.
 */
package com.alnetec.part;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.renrizo.Until;
import com.renrizo.activity.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import server.AppServer;
import server.UserApi;

@RunWith(RobolectricTestRunner.class)
public class PartListActivityTest {

	/** Sends one of the event pages' forms as the user; returns the page. */
	private static String form(AppServer server, UserApi.User user, String page, String fields) throws Exception {
		// fields is appended after access_token, so it must start with &; login and token are not
		// URL-encoded.
		URL url = new URL(server.url() + "public/" + page + "?login=" + user.login + "&access_token=" + user.accessToken + fields);
		try (InputStream in = url.openStream()) {
			// The page body is read whole and decoded as UTF-8 before the stream is closed.
			return new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
	}

	private static String create(AppServer server, UserApi.User user, String title, String start) throws Exception {
		// The new id is read from act_id:'digits' in the returned page; asserting find() makes a
		// missing id fail here rather than later.
		Matcher id = Pattern.compile("act_id:'(\\d+)'").matcher(form(server, user, "activity.html",
				"&title=" + URLEncoder.encode(title, "UTF-8") + "&start_time=" + URLEncoder.encode(start, "UTF-8")));
		assertTrue(id.find());
		return id.group(1);
	}

	/** My events: those I made or joined on the event pages, not the others. */
	@Test
	public void listsTheEventsIMadeOrJoined() throws Exception {
		AppServer server = AppServer.start();
		UserApi.User other = server.users.add("13500000001", "pw", "老王");
		UserApi.User me = server.users.add("13500000002", "pw", "老张");
		Until.signedIn(other);
		create(server, other, "湖边露营", "2024-05-01 08:00");
		String ride = create(server, other, "环湖骑行", "2024-07-03 09:00");
		// Me signs in last, so the list built below is mine.
		Until.signedIn(me);
		create(server, me, "周末登山", "2024-06-02 07:30");
		// confirm=1 joins me to the ride the other user created.
		form(server, me, "registration.html", "&activity_id=" + ride + "&confirm=1");

		PartListActivity activity = Robolectric.buildActivity(PartListActivity.class).setup().get();
		ListView list = ((PullToRefreshListView) activity.findViewById(R.id.lv_partlist)).getRefreshableView();
		int headers = list.getHeaderViewsCount();
		Until.done(() -> list.getAdapter().getCount() - headers - list.getFooterViewsCount() == 2);
		View row = list.getAdapter().getView(headers, null, list);
		// The joined ride is expected first, shown with its creator's nick.
		assertEquals("环湖骑行", ((TextView) row.findViewById(R.id.outdooe_title)).getText().toString());
		assertEquals("老王", ((TextView) row.findViewById(R.id.outdooe_author)).getText().toString());
		// Only the date part is checked here; the exact time layout is the other test's subject.
		assertTrue(((TextView) row.findViewById(R.id.outdooe_time)).getText().toString().startsWith("2024-07-03"));
		row = list.getAdapter().getView(headers + 1, null, list);
		assertEquals("周末登山", ((TextView) row.findViewById(R.id.outdooe_title)).getText().toString());
	}

	/** A row shows the event's start time as it was given on the create page. */
	@Test
	public void showsTheStartTime() throws Exception {
		AppServer server = AppServer.start();
		UserApi.User me = server.users.add("13500000003", "pw", "老李");
		Until.signedIn(me);
		create(server, me, "看日出", "2024-08-10 07:30");

		PartListActivity activity = Robolectric.buildActivity(PartListActivity.class).setup().get();
		ListView list = ((PullToRefreshListView) activity.findViewById(R.id.lv_partlist)).getRefreshableView();
		int headers = list.getHeaderViewsCount();
		Until.done(() -> list.getAdapter().getCount() - headers - list.getFooterViewsCount() == 1);
		View row = list.getAdapter().getView(headers, null, list);
		// The row puts two spaces between date and time, where the create form was given one.
		assertEquals("2024-08-10  07:30", ((TextView) row.findViewById(R.id.outdooe_time)).getText().toString());
	}
}
