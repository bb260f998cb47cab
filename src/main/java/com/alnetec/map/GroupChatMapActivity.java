package com.alnetec.map;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.alnetec.util.Path;
import com.easemob.EMConnectionListener;
import com.easemob.chat.EMChatManager;
import com.easemob.chatuidemo.DemoApplication;
import com.easemob.chatuidemo.activity.BaseActivity;
import com.easemob.chatuidemo.adapter.MapGroupAdapter;
import com.easemob.chatuidemo.domain.User;
import com.easemob.chatuidemo.utils.Gps;
import com.easemob.chatuidemo.utils.LocationUtil;
import com.google.gson.Gson;
import com.renrizo.HttpUtil.HttpUtil;
import com.renrizo.activity.R;

import org.json.JSONObject;

import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 群聊地图: the members of a chat room (extras "groupId" and "groupName"), nearest first, each with
 * the distance to the user when they share their location (MapGroupAdapter, GroupChatMapHandler).
 * The share button switches sharing the user's own location with the group on and off.
 */
public class GroupChatMapActivity extends BaseActivity {
	/** The error the chat connection dropped with (EMError), and whether it was a conflict. */
	int error;
	boolean isConflict;
	List<Members> members = new ArrayList<Members>();
	BaseAdapter adapter;
	/** "true" while the user shares the location. */
	String trackflag = "false";
	ImageView share;
	Bd4GpsService bd4GpsService;
	boolean group_guanli;
	View group_menu;
	String groupName;
	private String groupId;
	private final Handler handler = new GroupChatMapHandler(this);
	private final MyConnectionListener connectionListener = new MyConnectionListener(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTopBackground();
		setContentView(R.layout.activity_group_chat_map);
		groupId = getIntent().getStringExtra("groupId");
		groupName = getIntent().getStringExtra("groupName");
		group_menu = findViewById(R.id.group_menu);
		((TextView) group_menu).setText(groupName);
		share = (ImageView) findViewById(R.id.share);
		share.setOnClickListener(v -> setTrack(!"true".equals(trackflag)));
		adapter = new MapGroupAdapter(members, this);
		((ListView) findViewById(R.id.list)).setAdapter(adapter);
		bd4GpsService = new Bd4GpsService(this);
		EMChatManager.getInstance().addConnectionListener(connectionListener);
		ProgressDialog pd = new ProgressDialog(this);
		pd.setMessage("正在加入群聊...");
		pd.setCanceledOnTouchOutside(false);
		pd.show();
		EMChatManager.getInstance().joinChatRoom(groupId, new JoinRoomCallback(this, pd));
		if (!isFinishing()) {
			LocationUtil.getInstance(this).startMonitor();
			addMembers();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (!isFinishing()) {
			refresh();
		}
	}

	@Override
	protected void onDestroy() {
		EMChatManager.getInstance().removeConnectionListener(connectionListener);
		bd4GpsService.stopUplocation();
		super.onDestroy();
	}

	/** One row a member of the room: named by the user's contact list, or by 鸟人号. */
	private void addMembers() {
		Map<String, User> contacts = DemoApplication.getInstance().getContactList();
		for (String username : EMChatManager.getInstance().getChatRoom(groupId).getMembers()) {
			User user = contacts.get(username);
			if (username.equals(DemoApplication.getInstance().getHXId())) {
				members.add(new Members(username, DemoApplication.getInstance().getNickname(), DemoApplication.getInstance().getPhoto(), "false", 0, null));
			} else {
				members.add(new Members(username, user == null || user.getNick() == null ? username : user.getNick(),
						user == null ? null : user.getPhoto(), "false", 0, null));
			}
		}
		adapter.notifyDataSetChanged();
	}

	private static Map<String, String> session() {
		Map<String, String> map = new HashMap<String, String>();
		map.put("login", DemoApplication.getInstance().getUserName());
		map.put("access_token", DemoApplication.getInstance().getToken());
		return map;
	}

	/**
	 * Tells the server where the user is and asks where the members are (what 1, or 9 when that
	 * fails), then whether the user shares the location (what 3).
	 */
	private void refresh() {
		final Map<String, String> map = session();
		StringBuilder usernames = new StringBuilder();
		for (Members member : members) {
			usernames.append(usernames.length() == 0 ? "" : ",").append(member.getUsername());
		}
		map.put("usernames", usernames.toString());
		Gps gps = LocationUtil.getInstance(this).getBaseLocation();
		if (gps.getWgLat() != 0 || gps.getWgLon() != 0) {
			map.put("lat", String.valueOf(gps.getWgLat()));
			map.put("lon", String.valueOf(gps.getWgLon()));
		}
		new Thread() {
			public void run() {
				try {
					JSONObject reply = new JSONObject(HttpUtil.submitPostData(map, "utf-8", new URL(Path.loc)));
					Members[] found = new Gson().fromJson(reply.getJSONArray("data").toString(), Members[].class);
					handler.obtainMessage(1, new ArrayList<Members>(Arrays.asList(found))).sendToTarget();
					reply = new JSONObject(HttpUtil.submitPostData(session(), "utf-8", new URL(Path.istrack)));
					trackflag = reply.getString("data");
					handler.sendEmptyMessage(3);
				} catch (Exception e) {
					handler.sendEmptyMessage(9);
				}
			}
		}.start();
	}

	/** Switches sharing the user's location on or off at the server, then shows it (what 3). */
	private void setTrack(final boolean on) {
		final Map<String, String> map = session();
		map.put("istrack", String.valueOf(on));
		new Thread() {
			public void run() {
				try {
					if ("200".equals(new JSONObject(HttpUtil.submitPostData(map, "utf-8", new URL(Path.settrack))).optString("status"))) {
						trackflag = String.valueOf(on);
						handler.sendEmptyMessage(3);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}.start();
	}

	/** The account signed in on another device: the screen closes. */
	void onConnectionConflict() {
		isConflict = true;
		Toast.makeText(this, "帐号已在其他设备登录", Toast.LENGTH_LONG).show();
		finish();
	}

	void onConnectionDisconnected() {
		Toast.makeText(this, "与聊天服务器的连接已断开", Toast.LENGTH_SHORT).show();
	}

	void onConnectionConnected() {
		Toast.makeText(this, "已连接聊天服务器", Toast.LENGTH_SHORT).show();
	}

	/** Hears the chat connection; what it means for the screen is sorted out on the UI thread. */
	class MyConnectionListener implements EMConnectionListener {
		final GroupChatMapActivity activity;

		MyConnectionListener(GroupChatMapActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onConnected() {
			activity.runOnUiThread(new ConnectionRunnableTwo(this));
		}

		@Override
		public void onDisconnected(int error) {
			activity.error = error;
			new ConnectionThread(this).start();
		}
	}
}
