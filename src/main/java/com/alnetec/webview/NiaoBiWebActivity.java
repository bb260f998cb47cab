/*
 * Web screen that shows a fixed page and feeds it the user's identity or contact list through the
 * bridge. initComponent finds the views. initData first builds contactList, then sets the title
 * and configures and loads the WebView. addListener wires the back button. When the page finishes
 * loading, the chrome client sends an "app" event and then the "userinfo" payload from SendData.
 * Any result for request code 3 schedules a reload three seconds later through NiaoBiWebActivity$3
 * and its UI-thread runnable.
 */
package com.alnetec.webview;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.util.Log;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.TextView;

import com.easemob.chat.EMContactManager;
import com.easemob.chatuidemo.Constant;
import com.easemob.chatuidemo.DemoApplication;
import com.easemob.chatuidemo.domain.User;
import com.zenrilix.Jockey;
import com.zenrilix.JockeyImpl;
import com.renrizo.activity.R;
import com.alnetec.authentication.activity.BaActivity;
import com.alnetec.util.Path;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

public class NiaoBiWebActivity extends BaActivity {
	/** 返回按钮 */
	private ImageButton recharge_ib_back;
	public static int SHAI_REQUESTCODE = 0;
	private TextView tv_title_name;
	private List<User> contactList;
	private List<String> blackList;

	private String name; 
	private WebView recharge_webview;
	private Jockey jockey =null;
	private String url ;

    @Override
    public int initResource() {
	// Layout shared with the other web screens in this package; initComponent looks up its title,
	// WebView and back button.
	return R.layout.layout_recharge;
    }


	@SuppressLint("JavascriptInterface")
	@Override
    public void initComponent() {
    	tv_title_name = (TextView)findViewById(R.id.tv_title_name);
    	recharge_webview = (WebView)findViewById(R.id.recharge_webview);
		recharge_ib_back = (ImageButton)findViewById(R.id.recharge_ib_back);
    }

    @Override
    public void initData() {
		// The contact list is built first because SendData reads it once the page loads.
		getContactList();
        tv_title_name.setText(getString(R.string.mygold));
    	url = Path.url_jinbi;
    	intNiaoMap();
    }

    @Override
    public void addListener() {
    	recharge_ib_back.setOnClickListener(new NiaoBiWebActivity$1(this));
    }

	private  void  getContactList(){
		// The list always starts with five fixed entries, so it is never empty after this method
		// runs.
		contactList = new ArrayList<User>();
		// 获取本地好友列表
		Map<String, User> users = DemoApplication.getInstance().getContactList();
		Iterator<Entry<String, User>> iterator = users.entrySet().iterator();
		
		// 添加user"申请与通知"
		User newFriends = new User();
		newFriends.setUsername(Constant.NEW_FRIENDS_USERNAME);
		newFriends.setPhoto("drawable://" + R.drawable.icon_apply);
		contactList.add(newFriends);
		// 添加"群聊"
		User groupUser = new User();
		groupUser.setPhoto("drawable://" + R.drawable.icon_group);
		groupUser.setUsername(Constant.GROUP_USERNAME);
		contactList.add(groupUser);

		// 添加聊天助手
		User chatUser = new User();
		chatUser.setPhoto("drawable://" + R.drawable.icon_chat);
		chatUser.setUsername(Constant.ACCOUNT_REMIND);
		contactList.add(chatUser);

		User pingtaiUser = new User();
		pingtaiUser.setNick("示例平台用户");
		pingtaiUser.setPhoto("drawable://" + R.drawable.ease_default_image);
		pingtaiUser.setUsername("pingtaiuser");
		contactList.add(pingtaiUser);

		User inviteUser = new User();
		inviteUser.setPhoto("drawable://" + R.drawable.ease_default_image);
		inviteUser.setUsername(Constant.ACCOUNT_INVITEMSG);
		contactList.add(inviteUser);
		
		// 添加黑名单
		blackList = EMContactManager.getInstance().getBlackListUsernames();
		while (iterator.hasNext()) {
			Entry<String, User> entry = iterator.next();
			// Skips stored entries whose key is one of five reserved names. CHAT_ROBOT is among
			// them and is never added as a fixed entry.
			if (!entry.getKey().equals(Constant.NEW_FRIENDS_USERNAME) && 
					!entry.getKey().equals(Constant.GROUP_USERNAME) &&
						!entry.getKey().equals(Constant.ACCOUNT_REMIND) && 
								!entry.getKey().equals(Constant.CHAT_ROBOT) &&
										!entry.getKey().equals(Constant.ACCOUNT_INVITEMSG)) 
			{
				// The blacklist test uses the user's username, not the map key. Example: three
				// stored contacts with one blacklisted give 5 + 2 = 7 entries.
				if (!blackList.contains(entry.getValue().getUsername())) {
					contactList.add(entry.getValue());
				}
			}
		}
	}


private void intNiaoMap(){
	// Repeats the lookup from initComponent. The bridge is attached and handlers registered before
	// the page loads, so its first events are caught.
	recharge_webview = (WebView) findViewById(R.id.recharge_webview);
    jockey = JockeyImpl.getDefault();
    jockey.configure(recharge_webview);
	recharge_webview.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
	recharge_webview.getSettings().setBuiltInZoomControls(true);
	recharge_webview.getSettings().setJavaScriptEnabled(true);
	recharge_webview.getSettings().setGeolocationEnabled(true);
    setJockeyEvents();
    intLoadMap();
}

	private void setJockeyEvents() {
	}

@Override
protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	super.onActivityResult(requestCode, resultCode, data);
	switch (requestCode) {
	// Any result code for request 3 schedules the reload. GgWebActivity and Web2Activity also
	// require result code 1.
	case 3:
		new Thread(new NiaoBiWebActivity$3(this)).start();

		break;
	}
	
}

private void intLoadMap() {
	if (recharge_webview != null) {
		recharge_webview.setWebChromeClient(new NiaoBiWebActivity$2(this));
		Log.d("11111",url);
		loadUrl(url);
	}
}

@Override
public void onBackPressed() {
   finish();
}

private void SendData() {

	
	Map<String, String> data = new HashMap<String, String>();
	// Defaults are the user name as idd, the token, and type user_info; the branches below may
	// replace token and type.
	data.put("idd", DemoApplication.getInstance().getUserName());
	data.put("token", DemoApplication.getInstance().getToken());
	data.put("type", "user_info");  
	// Reads the "success" flag from preference file "token". When it is false or absent, the same
	// token and type are written again, so the user_info payload goes out unchanged.
	if (!getSharedPreferences("token", MODE_PRIVATE).getBoolean("success", false)) {
		data.put("token", DemoApplication.getInstance().getToken());
		data.put("type", "user_info");
	} else {
		// After getContactList the size is at least five, so a set flag always yields the
		// user_list payload.
		if (contactList.size() > 0) {
			JSONArray json = new JSONArray();
			for (int i = 0; i < contactList.size(); i++) {
				JSONObject j = new JSONObject();
				try {
					// A null value removes that key from the object rather than storing it.
					j.put("avatar", contactList.get(i).getPhoto());
					j.put("circle_account", contactList.get(i).getUsername());
					j.put("id", contactList.get(i).getId());
					j.put("nick_name", contactList.get(i).getNick());
					j.put("gender", contactList.get(i).getSex());
					j.put("note", contactList.get(i).getNoteName());
				} catch (JSONException e) {
					e.printStackTrace();
				}
				json.put(j);
			}
			// The contact array, as a JSON string, replaces the token value under the same "token"
			// key.
			data.put("token", json.toString());
			data.put("type", "user_list");
		}
	}
	// Sent under "userinfo"; every value in the map is a string.
	jockey.send("userinfo", recharge_webview , data);
}

private void loadUrl(String url) {


	if (recharge_webview != null) {
		recharge_webview.loadUrl(url);
	}
}

private void refeshData() {
	
	recharge_webview.reload();
}

/** Accessors used by the page and reload callbacks to reach private members. */
static Jockey jockeyOf(NiaoBiWebActivity activity) {
	return activity.jockey;
}

static WebView webViewOf(NiaoBiWebActivity activity) {
	return activity.recharge_webview;
}

static void sendData(NiaoBiWebActivity activity) {
	activity.SendData();
}

static void refresh(NiaoBiWebActivity activity) {
	activity.refeshData();
}
}
