/*
 * Robolectric tests of the contact list screen against a local AppServer. Setup signs in one
 * account, gives it three accepted contacts, and adds three reserved rows to the app's contact
 * map. Each test then opens ContactlistActivity and drives it through list clicks, long presses
 * and dialog buttons. rows renders every adapter position to read the names shown, find and click
 * search the top dialog's views by type and text, and await lets the main looper and background
 * work run until a condition holds.
 */
package com.alnetec.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alnetec.avtivity.bean.NickGroupBean;
import com.easemob.chat.EMContactManager;
import com.easemob.chatuidemo.DemoApplication;
import com.easemob.chatuidemo.activity.AddressActivity;
import com.easemob.chatuidemo.domain.User;
import com.renrizo.activity.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import server.AppServer;
import server.UserApi;

@RunWith(RobolectricTestRunner.class)
public class ContactlistActivityTest {
	/**
	 * Static counter behind account(), so every account made in the run gets a different phone
	 * number.
	 */
	private static int logins;
	private AppServer server;
	private UserApi.User me;
	private UserApi.User a;
	private UserApi.User b;
	private UserApi.User c;

	/** Signs in, and gives the user three contacts, as the chat sign-in lists them (LoginCallBack). */
	@Before
	public void signInWithContacts() {
		// Started before any account, since account() adds its users to this server.
		server = AppServer.start();
		me = account();
		// Makes me the signed-in user: chat id, login phone and access token.
		DemoApplication.getInstance().setHXId(me.username);
		DemoApplication.getInstance().setUserName(me.login);
		DemoApplication.getInstance().setToken(me.accessToken);
		a = account();
		b = account();
		c = account();
		Map<String, User> list = new HashMap<String, User>();
		// Each contact is added and accepted in the chat contact manager, and entered without a
		// nick in the app's contact map.
		for (UserApi.User contact : Arrays.asList(c, a, b)) {
			EMContactManager.getInstance().addContact(contact.username, "加个好友呗！");
			EMContactManager.getInstance().acceptedBy(contact.username);
			list.put(contact.username, user(contact.username, null));
		}
		// The three fixed rows are map entries too, keyed by reserved names and shown by their
		// nick.
		list.put("item_new_friends", user("item_new_friends", "申请与通知"));
		list.put("item_groups", user("item_groups", "群聊"));
		list.put("item_invitation_frends", user("item_invitation_frends", "邀请好友"));
		DemoApplication.getInstance().setContactList(list);
	}

	private UserApi.User account() {
		// The first call gives phone 17700001000 with password "secret", the next 17700001001, and
		// so on.
		UserApi.User user = server.users.add("1770000" + (1000 + logins++), "secret", "");
		user.accessToken = "token-" + user.username;
		return user;
	}

	private static User user(String username, String nick) {
		User user = new User();
		user.setUsername(username);
		user.setNick(nick);
		return user;
	}

	@Test
	public void listsTheReservedRowsThenTheContactsSortedWithoutTheBlacklistedAndSearches() throws Exception {
		// Blacklisting c before the screen opens leaves only a and b after the three reserved
		// rows.
		EMContactManager.getInstance().addUserToBlackList(c.username, false);
		ContactlistActivity activity = Robolectric.setupActivity(ContactlistActivity.class);
		assertEquals(Arrays.asList("申请与通知", "邀请好友", "群聊", a.username, b.username), rows(activity));

		EditText query = activity.findViewById(R.id.query);
		query.setText(b.username);
		// Filtering does not finish at once, so the test waits for the list to shrink to b alone.
		await(() -> rows(activity).equals(Arrays.asList(b.username)));
		activity.findViewById(R.id.search_clear).performClick();
		// Clearing the search brings back all five rows.
		await(() -> rows(activity).size() == 5);

		assertNotNull(Robolectric.setupActivity(InviteContactliActivity.class).findViewById(R.id.list));
	}

	@Test
	public void aContactWithoutRemarkIsInvitedByShareOrAddressBook() {
		// The remarks SelectContanctNcik downloads (its download and handler are hidden): b has one.
		NickGroupBean remark = new NickGroupBean();
		remark.tname = b.username;
		remark.talias = "老B";
		// Hands the remark list to SelectContanctNcik through access$3 before the screen opens, so
		// the rows pick up b's remark.
		SelectContanctNcik.access$3(new SelectContanctNcik(DemoApplication.getInstance()), Arrays.asList(remark));
		ContactlistActivity activity = Robolectric.setupActivity(ContactlistActivity.class);
		ListView list = activity.findViewById(R.id.list);
		// Position 4 is b (reserved rows at 0 to 2, a at 3), shown as the remark followed by the
		// username in brackets.
		assertEquals("老B(" + b.username + ")", rows(activity).get(4));

		list.performItemClick(null, 4, 4);
		assertEquals("已有备注。如要修改，请点头像长按", ShadowToast.getTextOfLatestToast());

		// a has no remark, so clicking it opens a dialog with share and address-book choices.
		list.performItemClick(null, 3, 3);
		click("QQ好友");
		// The started intent wraps the share intent in EXTRA_INTENT, and its text must carry me's
		// username as the invite code.
		Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("我的邀请码:" + me.username));

		// Each click opens a new dialog, so a is clicked again for the address-book choice.
		list.performItemClick(null, 3, 3);
		click("通讯录");
		assertEquals(AddressActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void deleteRemovesTheContactAndAReservedRowCannotBeDeleted() throws Exception {
		ContactlistActivity activity = Robolectric.setupActivity(ContactlistActivity.class);
		// Position 3 is a, the first contact after the reserved rows.
		longPress(activity, 3);
		click("删除好友");
		await(() -> !rows(activity).contains(a.username));
		// The delete must reach the chat contact manager and the app's contact map, not only the
		// list.
		assertFalse(EMContactManager.getInstance().getContactUserNames().contains(a.username));
		assertFalse(DemoApplication.getInstance().getContactList().containsKey(a.username));

		// Position 0 is the first reserved row: deleting it must fail with a toast and leave the
		// row in place.
		longPress(activity, 0);
		click("删除好友");
		await(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("删除失败"));
		assertEquals("申请与通知", rows(activity).get(0));
	}

	@Test
	public void blacklistingHidesTheContact() throws Exception {
		ContactlistActivity activity = Robolectric.setupActivity(ContactlistActivity.class);
		// Position 4 is b, since no contact is blacklisted in this test.
		longPress(activity, 4);
		click("拉入黑名单");
		await(() -> !rows(activity).contains(b.username));
		assertEquals("移入黑名单成功", ShadowToast.getTextOfLatestToast());
		assertTrue(EMContactManager.getInstance().getBlackListUsernames().contains(b.username));
	}

	@Test
	public void aRemarkIsStoredOnTheServer() throws Exception {
		ContactlistActivity activity = Robolectric.setupActivity(ContactlistActivity.class);
		longPress(activity, 3);
		click("修改备注");
		((EditText) find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), EditText.class, null)).setText("老A");
		click("确定");
		// Saving happens in the background, so the test polls the remark the server holds for a.
		await(() -> "老A".equals(server.contacts.remark(me, a.username)));
	}

	@Test
	public void aScreenRecreatedAfterAConflictOpensAndTakesATouch() {
		Bundle saved = new Bundle();
		saved.putBoolean("isConflict", true);
		// Recreates the screen from saved state marked as following a conflict.
		ContactlistActivity activity = Robolectric.buildActivity(ContactlistActivity.class).setup(saved).get();
		activity.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
		assertFalse(activity.isFinishing());
	}

	private static List<String> rows(ContactlistActivity activity) {
		ListView list = activity.findViewById(R.id.list);
		List<String> names = new ArrayList<String>();
		// Builds a new view for each position and reads its name field, giving the names in list
		// order.
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			names.add(((TextView) list.getAdapter().getView(i, null, list).findViewById(R.id.name)).getText().toString());
		}
		return names;
	}

	private static void longPress(ContactlistActivity activity, int position) {
		ListView list = activity.findViewById(R.id.list);
		// Calls the long-click listener directly with a null view, using the position as the id as
		// well.
		list.getOnItemLongClickListener().onItemLongClick(list, null, position, position);
	}

	/** Clicks the button with that text in the dialog on top. */
	private static void click(String text) {
		find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), TextView.class, text).performClick();
	}

	private static View find(View view, Class<?> type, String text) {
		// Searches depth-first. A view matches by type and, when text is given, by exact text,
		// read through TextView.
		if (type.isInstance(view) && (text == null || text.equals(((TextView) view).getText().toString()))) {
			return view;
		}
		// Only a ViewGroup has children to search. The first match in child order wins, and null
		// means there is none.
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			View found = find(((ViewGroup) view).getChildAt(i), type, text);
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	/** Runs the UI thread (and its clock) until done holds, while worker threads and the server work. */
	static void await(BooleanSupplier done) throws InterruptedException {
		// Runs at most 100 rounds, each moving the main looper on by 100 ms and sleeping 20 ms,
		// which is about 10 s of looper time and 2 s of real time before it gives up.
		for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			Thread.sleep(20);
		}
		// Checks the condition once more, so one that never held fails here.
		assertTrue(done.getAsBoolean());
	}
}
