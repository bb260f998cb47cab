/*
 * Before each test, the app and the chat client are signed in as a fresh server account. The tests
 * then open the group map screen for a room and check its member rows, the sharing toasts and
 * switch, and the close on a room that cannot be joined. A last test renders the other row
 * adapters directly. Rows, toasts and filtering arrive asynchronously, so each check goes through
 * await, which pumps the main looper until the condition holds.
 */
package com.alnetec.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.easemob.EMCallBack;
import com.easemob.chat.EMChatManager;
import com.easemob.chatuidemo.DemoApplication;
import com.google.gson.Gson;
import com.renrizo.activity.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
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
public class GroupChatMapActivityTest {
	/**
	 * Static so phone numbers stay distinct across the test instances JUnit creates; each
	 * account() call takes the next value.
	 */
	private static int logins;
	private AppServer server;
	private UserApi.User me;

	/** Signs in to the app and to chat. */
	@Before
	public void signIn() {
		server = AppServer.start();
		me = account("我");
		DemoApplication.getInstance().setHXId(me.username);
		DemoApplication.getInstance().setUserName(me.login);
		DemoApplication.getInstance().setToken(me.accessToken);
		DemoApplication.getInstance().setNickname(me.nick);
		// The callbacks are empty and no test waits on the login itself.
		EMChatManager.getInstance().login(me.username, me.password, new EMCallBack() {
			public void onSuccess() {
			}

			public void onError(int code, String message) {
			}

			public void onProgress(int progress, String status) {
			}
		});
	}

	private UserApi.User account(String nick) {
		// The login is a fixed prefix plus 1000 + the counter, so the first account ends in 1000
		// and the next in 1001.
		UserApi.User user = server.users.add("1780000" + (1000 + logins++), "secret", nick);
		// The token is made from the username, so every account's token differs; signIn copies it
		// into the app.
		user.accessToken = "token-" + user.username;
		return user;
	}

	private static GroupChatMapActivity open(String room, String name) {
		Intent intent = new Intent(DemoApplication.getInstance(), GroupChatMapActivity.class)
				.putExtra("groupId", room).putExtra("groupName", name);
		return Robolectric.buildActivity(GroupChatMapActivity.class, intent).setup().get();
	}

	@Test
	public void showsTheMembersNearestFirstAndSwitchesSharing() throws Exception {
		UserApi.User near = account("近");
		UserApi.User hidden = account("藏");
		// Me and near share positions 0.01° of latitude apart; hidden never shares, and the room
		// holds near and hidden.
		server.contacts.share(me, 30.0, 120.0);
		server.contacts.share(near, 30.01, 120.0);
		EMChatManager.getInstance().addChatRoom("room-" + me.username, near.username, hidden.username);

		GroupChatMapActivity activity = open("room-" + me.username, "徒步群");
		// Expected order: the member not sharing first with its notice, then the sharing members
		// by distance, me at 0.0 and near at 1111.9 for the 0.01° gap.
		List<String> expected = new ArrayList<String>();
		expected.add(hidden.username + " 未共享地理位置");
		expected.add("我 距离：     0.0");
		expected.add(near.username + " 距离：     1111.9");
		await(() -> rows(activity).equals(expected));
		// Opening the screen turns sharing on, as the toast shows.
		await(() -> "位置共享已开启".equals(ShadowToast.getTextOfLatestToast()));

		// The share button switches it off: the server stops listing me as sharing and the off
		// toast follows.
		activity.share.performClick();
		await(() -> !server.contacts.isSharing(me));
		await(() -> "位置共享已关闭".equals(ShadowToast.getTextOfLatestToast()));
	}

	@Test
	public void aRoomThatCannotBeJoinedClosesTheScreen() {
		GroupChatMapActivity activity = open("no-such-room", "夜跑群");
		// Checked straight after setup, so the join failure must be reported and the screen
		// finished while it is being built.
		assertEquals("加入群聊\"夜跑群\"失败", ShadowToast.getTextOfLatestToast());
		assertTrue(activity.isFinishing());
	}

	/** The member grid (nick filter), address-book and group rows, which no screen uses yet. */
	@Test
	public void theOtherRowAdaptersShowTheirRows() throws Exception {
		Context context = DemoApplication.getInstance();
		List<Members> members = new ArrayList<Members>();
		// The fourth argument is the sharing flag as a string: "true" shows the distance in
		// metres, "false" the not-sharing text.
		members.add(new Members("nr1", "阿强", null, "true", 152.5, null));
		members.add(new Members("nr2", "小美", null, "false", 0, null));
		GroupMemberGridviewradapter grid = new GroupMemberGridviewradapter(members, context);
		assertEquals("距离152.5米", text(grid.getView(0, null, null), R.id.member_info));
		assertEquals("小美未共享位置信息", text(grid.getView(1, null, null), R.id.member_info));
		// Filtering runs asynchronously, so the test awaits a single match on the nick substring.
		grid.getFilter().filter("小");
		await(() -> grid.getCount() == 1 && "小美".equals(text(grid.getView(0, null, null), R.id.member_name)));

		Map<String, Object> li = new HashMap<String, Object>();
		li.put("name", "李雷");
		li.put("number", "13800138000");
		View row = new AddressesAdapter(context, Arrays.asList(li), null, 2).getView(0, null, null);
		assertEquals("李雷 13800138000 邀请", text(row, R.id.addresses_name) + " " + text(row, R.id.addresses_number) + " " + text(row, R.id.add));

		// Built from JSON with only the name, the one field the row shows.
		group walking = new Gson().fromJson("{\"name\":\"徒步群\"}", group.class);
		assertEquals("徒步群", text(new GroupAdapter(Arrays.asList(walking), context).getView(0, null, null), R.id.addresses_name));
	}

	private static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	/**
	 * Renders every row afresh and joins name and info with a space, to compare with the expected
	 * list.
	 */
	private static List<String> rows(GroupChatMapActivity activity) {
		ListView list = activity.findViewById(R.id.list);
		List<String> rows = new ArrayList<String>();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			View row = list.getAdapter().getView(i, null, list);
			rows.add(((TextView) row.findViewById(R.id.member_name)).getText() + " "
					+ ((TextView) row.findViewById(R.id.member_info)).getText());
		}
		return rows;
	}

	/**
	 * Runs up to 100 rounds, each advancing the main looper by 100 ms and sleeping 20 ms for
	 * background threads; the final assert fails the test if the condition never held.
	 */
	private static void await(BooleanSupplier done) throws InterruptedException {
		for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			Thread.sleep(20);
		}
		assertTrue(done.getAsBoolean());
	}
}
