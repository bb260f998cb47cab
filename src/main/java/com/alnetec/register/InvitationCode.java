/*
 * Takes an optional invitation code after registration and logs the user into the chat server. The
 * login uses the id from getHXId and the app password passed through SHA256Util.Encrypt with
 * "SHA-256". On success it saves the user name and loads groups and conversations. It then builds
 * the contact map with three fixed rows, stores it in memory and through UserDao, and fetches
 * groups from the server. Finally it opens HXLoginActivity with flag true and sends follow
 * requests for the code and for Path.niaobaoniaoID. Each attempt's time and outcome go to Umeng,
 * and the fields dialog, progressShow and Username are shared between the click handler and the
 * login callbacks.
 */
package com.alnetec.register;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnFocusChangeListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.easemob.EMCallBack;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMContactManager;
import com.easemob.chat.EMGroupManager;
import com.easemob.chatuidemo.DemoApplication;
import com.easemob.chatuidemo.activity.BaseActivity;
import com.easemob.chatuidemo.db.UserDao;
import com.easemob.chatuidemo.domain.User;
import com.easemob.util.HanziToPinyin;
import com.renrizo.HttpUtil.HttpUtil;
import com.renrizo.activity.R;
import com.alnetec.activity.HXLoginActivity;
import com.alnetec.util.Path;
import com.alnetec.util.SHA256Util;
import com.umeng.analytics.MobclickAgent;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 环信注册
 * 
 *
 */
public class InvitationCode extends BaseActivity {
	private LinearLayout nimeimei;
	private Button button;
	EditText invit_code;
	private View view1;
	 	String Tag = "InvitationCode";
	 	/**
	 	 * Filled in onCreate from getHXId; used as the chat login id and saved as USERNAME.
	 	 */
	 	String Username="";
	
	/**
	 * Created in autoLogin and dismissed from the login callbacks.
	 */
	ProgressDialog dialog;
	
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		 DemoApplication.getInstance().AddActivity(this); 
		 Username=DemoApplication.getInstance().getHXId();
		setTopBackground();
		setContentView(R.layout.register_invitationcode);
		nimeimei = (LinearLayout) findViewById(R.id.nimeimei);
		invit_code = (EditText) findViewById(R.id.invit_code);
		button = (Button) findViewById(R.id.btn_next);
		view1 = findViewById(R.id.view1);
		
		invit_code.setOnFocusChangeListener(new OnFocusChangeListener() {
			
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if(hasFocus){
					view1.setBackgroundResource(R.drawable.log_edit_back
							);
				}else{
					view1.setBackgroundResource(R.drawable.log_edit_white);
				}
			}
		});
		
		button.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// An empty code goes straight to login. A non-empty code shorter than 5 characters
				// after trim, e.g. "abc", only shows a toast; five or more, e.g. "abcde",
				// proceeds. Length is the only check.
				if(invit_code.getText().toString().trim().length()>0){
					if(invit_code.getText().toString().trim().length()<5){
						Toast.makeText(InvitationCode.this, "邀请码有误", 1).show();
					}else{
						autoLogin();
					}
				}else{
					autoLogin();
				}
			}
		});
		nimeimei.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				finish();

			}
		});

	}
	/**
	 * Posts access_token, login and the target id to Path.follow on a new thread. The reply is
	 * only logged and is not shown to the user.
	 */
	final void AddGuanZhu(final String alnetecID) {//关注他人
		new Thread(new Runnable() {
			@Override
			public void run() {
				URL new_friend = null;
				try {
					new_friend = new URL(Path.follow);
				} catch (MalformedURLException e) {
					e.printStackTrace();
				}
				Map<String, String> datas = new HashMap<String, String>();
				datas.put("access_token", DemoApplication.getInstance()
						.getToken());
				datas.put("login", DemoApplication.getInstance().getUserName());
				datas.put("to_username", alnetecID);
				String httpString = HttpUtil.submitPostData(datas, "utf-8",
						new_friend);
				Log.e("关注", alnetecID+"的结果："+httpString);
			}
		}).start();
		
	}
	
	private void autoLogin() {
		Log.i("登录环信", "登录环信");
		// Shown before the asynchronous login; the callbacks below dismiss it.
		dialog = new ProgressDialog(InvitationCode.this, 3);
		dialog.setMessage("正在进入...");
		dialog.setCanceledOnTouchOutside(false);
		dialog.show();
		progressShow = true;
		// Start time for the Umeng reports, which measure now minus start in milliseconds.
		final long start = System.currentTimeMillis();
		
		Log.e(Tag,"EMChatManager.getInstance():"+EMChatManager.getInstance());
		String encryPassword = SHA256Util.Encrypt(DemoApplication.getInstance()
				.getPassword(), "SHA-256");
		// call login method
		EMChatManager.getInstance().login(Username, encryPassword, new EMCallBack() {

			@Override
			public void onSuccess() {
				loginSuccess2Umeng(start);

				// progressShow is set true just before the check, so the block below runs on every
				// successful login.
				progressShow = true;
				if (progressShow) {
					Log.e("LoginActivity", "登录成功:");
					SharedPreferences settings = getSharedPreferences(
							"ACCESS_TOKEN", MODE_PRIVATE);
					settings.edit()
							.putString("USERNAME", Username.toString())
							.commit();
					Log.d(Tag, "DemoApplication.getInstance().getpassword(password):"
							+ DemoApplication.getInstance().getUserName());
					// ** 第一次登录或者之前logout后再登录，加载所有本地群和回话
					// ** manually load all local groups and
					// conversations in case we are auto login

					// 账号登录成功后使用数据库
					try {
						Log.e("LoginActivity", "begin to execute emgroupManager:");
						EMGroupManager.getInstance().loadAllGroups();
						EMChatManager.getInstance().loadAllConversations();
						Log.e("LoginActivity", "EMGroupManager.getInstance().loadAllGroups():"+EMGroupManager.getInstance());
						// 处理好友和群组
						List<String> usernames = EMContactManager.getInstance()
								.getContactUserNames();
						Log.e("LoginActivity", "contacts size: " + usernames.size());
						Map<String, User> userlist = new HashMap<String, User>();
						Log.e("LoginActivity", "userlist: " + userlist);
						// Each contact becomes a User keyed by name, with its index header set by
						// setUserHearder. No nick is set here, so the header comes from the user
						// name.
						for (String username : usernames) {
							User user = new User();
							user.setUsername(username);
							setUserHearder(username, user);
							userlist.put(username, user);
						}
						// 添加user"申请与通知"
						User newFriends = new User();
						newFriends.setUsername("item_new_friends");
						newFriends.setNick("申请与通知");
						newFriends.setHeader("");
						userlist.put("item_new_friends", newFriends);
						// 添加"群聊"
						User groupUser = new User();
						groupUser.setUsername("item_groups");
						groupUser.setNick("群聊");
						groupUser.setHeader("");
						userlist.put("item_groups", groupUser);
						// 添加邀请好友user
						User addUser = new User();
						addUser.setUsername("item_invitation_frends");
						addUser.setNick("邀请好友");
						addUser.setHeader("");
						userlist.put("item_invitation_frends", addUser);
						// 存入内存
						DemoApplication.getInstance().setContactList(userlist);
						UserDao dao = new UserDao(InvitationCode.this);
						// 存入db
						List<User> users = new ArrayList<User>(userlist.values());
						dao.saveContactList(users);
						
						EMGroupManager.getInstance().getGroupsFromServer();
					} catch (Exception e) {
						e.printStackTrace();
						// 取好友或者群聊失败，不让进入主页面
						runOnUiThread(new Runnable() {
							public void run() {
								dialog.dismiss();
								DemoApplication.getInstance().logout(null);
								Toast.makeText(InvitationCode.this, "登录失败", Toast.LENGTH_SHORT)
										.show();
							}
						});
						return;
					}
					// A failed nick update is only logged and does not stop the flow.
					boolean updatenick = EMChatManager.getInstance()
							.updateCurrentUserNick(
									DemoApplication.getInstance().getNickname());
					if (!updatenick) {
						Log.e("LoginActivity", "update current user nick fail");
					}
					Log.i("isFinishing", isFinishing()+"");
					if (!isFinishing()){
						dialog.dismiss();
					}
						startActivity(new Intent(InvitationCode.this,
								HXLoginActivity.class).putExtra("flag", true));
						// Follows the typed code as a user id; if the field was left empty, the
						// request goes out with an empty to_username. The second follow targets
						// the fixed Path.niaobaoniaoID.
						AddGuanZhu(invit_code.getText().toString().trim());
						new Thread(){
							public void run() {
							AddGuanZhu(
									Path.niaobaoniaoID);
							};
						}.start();
						
					
					finish();
				}

			}

			@Override
			public void onProgress(int progress, String status) {
			}

			@Override
			public void onError(final int code, final String message) {
				loginFailure2Umeng(start, code, message);
				// The failure toast includes the server message; the dialog is dismissed only if
				// the activity is not finishing.
				if (progressShow) {
					runOnUiThread(new Runnable() {
						public void run() {
							if (!isFinishing()) {
								dialog.dismiss();
							}
							Toast.makeText(InvitationCode.this, "登录失败: " + message, Toast.LENGTH_SHORT)
									.show();
						}
					});
				}
			}
		});

	}
	
	
	/**
	 * Runs on the UI thread. The elapsed milliseconds are cast to int and sent as both the value
	 * and the duration of event "login1", with status failure, the error code and the description.
	 */
	final void loginFailure2Umeng(final long start, final int code,
			final String message) {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				long costTime = System.currentTimeMillis() - start;
				Map<String, String> params = new HashMap<String, String>();
				params.put("status", "failure");
				params.put("error_code", code + "");
				params.put("error_description", message);
				MobclickAgent.onEventValue(InvitationCode.this, "login1",
						params, (int) costTime);

				MobclickAgent.onEventDuration(InvitationCode.this,
						"login1", (int) costTime);
			}
		});

	}

	/**
	 * Same report as the failure case, but with only status success in the parameters.
	 */
	final void loginSuccess2Umeng(final long start) {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				long costTime = System.currentTimeMillis() - start;
				Map<String, String> params = new HashMap<String, String>();
				params.put("status", "success");
				MobclickAgent.onEventValue(InvitationCode.this, "login1",
						params, (int) costTime);

				MobclickAgent.onEventDuration(InvitationCode.this,
						"login1", (int) costTime);
			}
		});
	}
	
	/**
	 * Sets the index letter from the nick if set, otherwise the user name. "item_new_friends" gets
	 * "" and "9abc" gets "#". Other names take the upper-cased first letter of HanziToPinyin's
	 * first token for the first character, falling back to "#" when it is not a to z. An empty
	 * name makes charAt(0) throw.
	 */
	protected void setUserHearder(String username, User user) {
		String headerName = null;
		if (!TextUtils.isEmpty(user.getNick())) {
			headerName = user.getNick();
		} else {
			headerName = user.getUsername();
		}
		if (username.equals("item_new_friends")) {
			user.setHeader("");
		} else if (Character.isDigit(headerName.charAt(0))) {
			user.setHeader("#");
		} else {
			user.setHeader(HanziToPinyin.getInstance().get(headerName.substring(0, 1))
					.get(0).target.substring(0, 1).toUpperCase());
			char header = user.getHeader().toLowerCase().charAt(0);
			if (header < 'a' || header > 'z') {
				user.setHeader("#");
			}
		}
	}
	
	
	/**
	 * Set true when login starts and read by both callbacks.
	 */
	boolean progressShow;
	/**
	 * Back opens HXLoginActivity and finishes before the key also goes to the default handling.
	 */
	@Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 点击返回键时执行
        if (keyCode == KeyEvent.KEYCODE_BACK) {
       	     Intent intent=new Intent(this,HXLoginActivity.class);
    		 startActivity(intent);
    		 finish();
        }
        return super.onKeyDown(keyCode, event);
    }
}
