/*
 * Chat-login callback that finishes the sign-in once the chat service accepts the user. On success
 * it records timing, and if the dialog was not cancelled it loads local groups and conversations.
 * It builds a contact map from the server's contact names plus three fixed entries and stores that
 * map in the application and in the local database. Any exception in that block dismisses the
 * dialog, logs out and shows a failure toast, then returns before the main screen opens. Otherwise
 * it updates the current nickname and opens WelcomeActivity.
 */
package com.alnetec.activity;

import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.easemob.EMCallBack;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMContactManager;
import com.easemob.chat.EMGroupManager;
import com.easemob.chatuidemo.DemoApplication;
import com.example.test.WelcomeActivity;
import com.easemob.chatuidemo.db.UserDao;
import com.easemob.chatuidemo.domain.User;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class LoginCallBack implements EMCallBack {
	final HXLoginActivity activity;
	/**
	 * Time the login began, passed to the stats methods so they can compute the duration.
	 */
	private final long start;
	LoginCallBack(final HXLoginActivity activity, final long start) {
		this.activity = activity;
		this.start = start;
	}

	@Override
	public void onSuccess() {
		activity.loginSuccess2Umeng(start);
		// After a cancelled dialog the flow stops here once stats are recorded, so the main screen
		// is not opened.
		if (!activity.progressShow) {
			return;
		}
		activity.runOnUiThread(new Runnable() {
			public void run() {
				activity.pd.setMessage("正在进入...");
			}
		});
		
		try {
			// 加载所有本地群和会话
			Log.d("HXLoginActivity", "begin to execute emgroupManager:");
			
			EMGroupManager.getInstance().loadAllGroups();
			EMChatManager.getInstance().loadAllConversations();
			Log.d("HXLoginActivity", "EMGroupManager.getInstance().loadAllGroups():" + EMGroupManager.getInstance());
			
			// 获取好友列表
			List<String> usernames = EMContactManager.getInstance().getContactUserNames();
			Log.d("HXLoginActivity", "contacts size: " + usernames.size());
			
			Map<String, User> userlist = new HashMap<String, User>();
			Log.d("HXLoginActivity", "userlist: " + userlist);
			// Each contact gets a User whose header is filled by setUserHearder before it goes
			// into the map, keyed by user name.
			for (String username : usernames) {
				User user = new User();
				user.setUsername(username);
				activity.setUserHearder(username, user);
				userlist.put(username, user);
			}
			// 添加user"申请与通知"
			User newFriends = new User();
			newFriends.setUsername("item_new_friends");
			newFriends.setNick("申请与通知");
			newFriends.setHeader("");

			// The three fixed entries are put after the loop, so they replace any contact whose
			// name matches one of their keys.
			userlist.put("item_new_friends", newFriends);
			// 添加"群聊"
			User groupUser = new User();
			groupUser.setUsername("item_groups");
			groupUser.setNick("群聊");
			groupUser.setHeader("http://difang.kaiwind.com/jiangsu/kpydsy/201508/05/W020150805326255822304.jpg");
			userlist.put("item_groups", groupUser);

			// 添加"邀请好友"
			User invitationUser = new User();
			invitationUser.setUsername("item_invitation_frends");
			invitationUser.setNick("邀请好友");
			invitationUser.setHeader("");

			userlist.put("item_invitation_frends", invitationUser);

			// 存入内存
			DemoApplication.getInstance().setContactList(userlist);
			// 存入db
			UserDao dao = new UserDao(activity);
			// One list of all map values goes to the DAO; for 5 distinct contacts that is 8 users,
			// counting the fixed entries.
			List<User> users = new ArrayList<User>(userlist.values());
			dao.saveContactList(users);
			
			// 获取群聊列表
			EMGroupManager.getInstance().getGroupsFromServer();
		} catch (Exception e) {
			e.printStackTrace();
			activity.runOnUiThread(new Runnable() {
				public void run() {
					activity.pd.dismiss();
					DemoApplication.getInstance().logout(null);
					Toast.makeText(activity.getApplicationContext(), "登录失败: 获取好友或群聊失败", Toast.LENGTH_LONG).show();
				}
			});
			return;
		}
		// 更新当前用户的nickname
		boolean updatenick = EMChatManager.getInstance().updateCurrentUserNick(DemoApplication.currentUserNick.trim());
		if (!updatenick) {
			Log.e("LoginActivity", "update current user nick fail");
		}
		// The dismiss is skipped when the activity is already finishing.
		if (!activity.isFinishing()) {
			activity.pd.dismiss();
		}
		// 进入主页面
		activity.startActivity(new Intent(activity, WelcomeActivity.class));
		
		activity.finish();
	}

	@Override
	public void onProgress(int progress, String status) {

	}

	@Override
	public void onError(final int code, final String message) {
		activity.loginFailure2Umeng(start, code, message);
		// Failure stats are always recorded; the toast is skipped once the dialog was cancelled.
		if (!activity.progressShow) {
			return;
		}
		activity.runOnUiThread(new Runnable() {
			public void run() {
				activity.pd.dismiss();
				Toast.makeText(activity.getApplicationContext(), "登录失败: " + message, 0).show();
			}
		});
	}
}
