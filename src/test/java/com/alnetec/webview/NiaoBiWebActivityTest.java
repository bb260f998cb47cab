/*
 * Checks what NiaoBiWebActivity sends its page once loading reaches 100 percent. Without the
 * "token" preference's success flag, it sends a user_info event carrying the user's login. After
 * that flag is set to true, it sends a user_list event whose token field is a JSON array of six
 * contacts. The friend added here is the last entry.
 */
package com.alnetec.webview;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.webkit.WebView;

import com.alnetec.util.Path;
import com.easemob.chat.EMContactManager;
import com.easemob.chatuidemo.DemoApplication;
import com.easemob.chatuidemo.domain.User;
import com.renrizo.activity.R;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.UserApi;
import web.PageEvents;
import web.SignIn;

@RunWith(RobolectricTestRunner.class)
public class NiaoBiWebActivityTest {

	/** The coin page gets the user, or with a shared token the contacts that are not blocked. */
	@Test
	public void coinPageGetsTheUserOrTheContacts() throws Exception {
		UserApi.User user = SignIn.as("13900000005", "鸟人");
		DemoApplication app = DemoApplication.getInstance();
		// Both names go into the app's contact list, and only the second is then blacklisted, so
		// the two can be told apart in what is sent.
		for (String name : new String[] { "nr-coin-friend", "nr-coin-blocked" }) {
			User contact = new User();
			contact.setUsername(name);
			app.getContactList().put(name, contact);
		}
		EMContactManager.getInstance().addUserToBlackList("nr-coin-blocked", false);

		NiaoBiWebActivity coins = Robolectric.buildActivity(NiaoBiWebActivity.class).setup().get();
		WebView page = coins.findViewById(R.id.recharge_webview);
		assertEquals(Path.url_jinbi, shadowOf(page).getLastLoadedUrl());
		// Calling onProgressChanged with 100 by hand acts as the page finishing its load, which is
		// when the activity sends its event.
		shadowOf(page).getWebChromeClient().onProgressChanged(page, 100);
		JSONObject info = PageEvents.lastSent(page).getJSONObject("payload");
		assertEquals("user_info", info.getString("type"));
		assertEquals(user.login, info.getString("idd"));

		// commit() writes the flag at once, so the next progress call sees it and takes the
		// user_list branch.
		app.getSharedPreferences("token", Context.MODE_PRIVATE).edit().putBoolean("success", true).commit();
		shadowOf(page).getWebChromeClient().onProgressChanged(page, 100);
		JSONObject list = PageEvents.lastSent(page).getJSONObject("payload");
		assertEquals("user_list", list.getString("type"));
		JSONArray contacts = new JSONArray(list.getString("token"));
		assertEquals(6, contacts.length());
		assertEquals("nr-coin-friend", contacts.getJSONObject(5).getString("circle_account"));
	}
}
