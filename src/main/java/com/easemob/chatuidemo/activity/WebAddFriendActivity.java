/*
 * Screen for finding people to add as contacts, either through a web page in a WebView or through
 * a text search whose results fill a ListView. initData shows a progress dialog through the
 * handler, wires the WebView to Jockey, registers the "name" event and loads Path.addFriend. When
 * a page of the same origin finishes loading, the login name and token are sent to it as event
 * "L". A "name" event carries a userid, which addFriend checks before offering a verification
 * dialog. The search button posts the typed text to Path.query on a worker thread and shows the
 * list in place of the WebView; the title bar and the back key switch back and clear the results.
 */
package com.easemob.chatuidemo.activity;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.easemob.chat.EMContactManager;
import com.easemob.chatuidemo.DemoApplication;
import com.zenrilix.Jockey;
import com.zenrilix.JockeyHandler;
import com.zenrilix.JockeyImpl;
import com.renrizo.activity.R;
import com.alnetec.authentication.activity.BaActivity;
import com.alnetec.authentication.util.CleanableEditText;
import com.alnetec.authentication.util.MyAlertDialog;
import com.alnetec.util.Path;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.renrizo.HttpUtil.HttpUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WebAddFriendActivity extends BaActivity implements View.OnClickListener {

	private WebView add_friend_webView;
	private Jockey jockey;
	private Button web_search;
	private ListView web_add_listview;
	private LinearLayout regist_set_bank;
	private CleanableEditText edit_note;
	private String addfriend_reson;
	private String toAddUsername;
	private WebAddFriendAdapter adapter;
	/**
	 * The adapter holds this same list object, so clear and addAll here change what the ListView
	 * shows once notifyDataSetChanged is called.
	 */
	private List<User> users = new ArrayList<User>();

	/**
	 * START_DIALOG must be handled before START_SHOW or START_STOP, because only START_DIALOG
	 * creates progressDialog, which the other two use.
	 */
	private static final int START_DIALOG = 1;
	private static final int START_SHOW = 2;
	private static final int START_STOP = 3;
	ProgressDialog dialog;
	/**
	 * Created while the activity is constructed, so it handles messages on the main looper; this
	 * lets getFriend's worker thread dismiss the dialog by sending START_STOP.
	 */
	private Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case START_DIALOG:
				progressDialog = new ProgressDialog(WebAddFriendActivity.this);
				break;
			case START_SHOW:
				progressDialog.setMessage("正在添加...");
				progressDialog.show();
				break;
			case START_STOP:
				progressDialog.dismiss();
				break;
			}
		};
	};
	@Override
	public int initResource() {
		return R.layout.web_addfriend;
	}

	@Override
	public void initComponent() {
		web_add_listview = ((ListView) findViewById(R.id.web_add_listview));
		edit_note = ((CleanableEditText) findViewById(R.id.edit_note));
		web_search = ((Button) findViewById(R.id.web_search));
		regist_set_bank = (LinearLayout) findViewById(R.id.web_add_title);
		add_friend_webView = (WebView) findViewById(R.id.add_friend_webView);
	}

	@Override
	public void initData() {
		// These go through the queue in order, so the dialog is created and then shown after
		// initData returns.
		handler.sendEmptyMessage(START_DIALOG);
		handler.sendEmptyMessage(START_SHOW);
		intNiaoMap();
		adapter = new WebAddFriendAdapter(users, this);
		web_add_listview.setAdapter(adapter);
	}

	/**
	 * Binds Jockey to the WebView and turns on JavaScript and DOM storage. The event handlers are
	 * registered before the first load, so events from the first page are not missed.
	 */
	private void intNiaoMap() {
		add_friend_webView = (WebView) findViewById(R.id.add_friend_webView);
		jockey = JockeyImpl.getDefault();
		jockey.configure(add_friend_webView);
		add_friend_webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		add_friend_webView.getSettings().setBuiltInZoomControls(true);
		add_friend_webView.getSettings().setJavaScriptEnabled(true);
		add_friend_webView.getSettings().setGeolocationEnabled(true);// 启用地理定位
		add_friend_webView.getSettings().setDomStorageEnabled(true);// 开启 DOM storage
		setJockeyEvents();
		intLoadMap();
	}

	/*
	 * 跟地图交互数据
	 */
	private void SendData() {
		Map<String, String> map = new HashMap<String, String>();
		map.put("login", DemoApplication.getInstance().getUserName());
		map.put("access_token", DemoApplication.getInstance().getToken());
		// Sends the signed-in login and access token to the page under event "L".
		jockey.send("L", add_friend_webView, map);

	}

	/*
	 * 加载web
	 */
	private void intLoadMap() {
		if (add_friend_webView != null) {
			add_friend_webView.setWebChromeClient(new WebChromeClient() {
				// Called for every page the WebView loads, including pages reached from inside it.
				// START_STOP is sent at 100 whatever the origin, but the credentials are sent only
				// when isAddFriendPage accepts the current URL.
				public void onProgressChanged(WebView view, int newProgress) {
					if (newProgress == 100) {
						handler.sendEmptyMessage(START_STOP);
					}
					if (newProgress == 100 && isAddFriendPage(view.getUrl())) {
						SendData();
					}
				}
			});
			loadUrl(Path.addFriend);
		}
	}

	// 判断当前页面是否与好友地图页面同源
	private boolean isAddFriendPage(String url) {
		if (url == null || Path.addFriend == null) {
			return false;
		}
		Uri page = Uri.parse(url);
		Uri base = Uri.parse(Path.addFriend);
		return page.getScheme() != null && page.getScheme().equalsIgnoreCase(base.getScheme())
				&& (page.getHost() == null ? base.getHost() == null : page.getHost().equalsIgnoreCase(base.getHost()))
				&& page.getPort() == base.getPort();
	}

	// 加载url
	private void loadUrl(String url) {
		if (add_friend_webView != null) {
			add_friend_webView.loadUrl(url);
		}
	}

	/*
	 * 监听网页的交互
	 */
	private void setJockeyEvents() {
		// Empty payloads are ignored. Only the userid entry is read, and its toString value
		// becomes the username passed to addFriend.
		jockey.on("name", new JockeyHandler() {
			protected void doPerform(final Map<Object, Object> payload) {
				if (!payload.isEmpty()) {
					Object obj = payload.get("userid");
					String username = obj.toString();
					addFriend(username);
				}
			};

		});
	}

	/**
	 * Runs the checks in order: own id, then the contact list, then the blacklist, which is
	 * checked only for existing contacts. Each rejection opens the AlertDialog activity with a
	 * "msg" extra and returns; only a non-contact reaches the verification dialog.
	 */
	private void addFriend(String username) {
		if (DemoApplication.getInstance().getHXId().equals(username)) {
			String st = getString(R.string.not_add_myself);
			startActivity(new Intent(WebAddFriendActivity.this, AlertDialog.class).putExtra("msg", st));
			return;
		}

		if (DemoApplication.getInstance().getContactList().containsKey(username)) {
			// 提示已在好友列表中(在黑名单列表里)，无需添加
			if (EMContactManager.getInstance().getBlackListUsernames().contains(username)) {
				startActivity(new Intent(WebAddFriendActivity.this, AlertDialog.class).putExtra("msg", "此用户已是你好友(被拉黑状态)，从黑名单列表中移出即可"));
				return;
			}
			String strin = getString(R.string.This_user_is_already_your_friend);
			startActivity(new Intent(WebAddFriendActivity.this, AlertDialog.class).putExtra("msg", strin));
			return;
		} else {
			// The dialog's edit text starts with a greeting for the request. The cancel listener
			// does nothing itself, and the send button gets a FriendRequestSendListener bound to
			// this dialog and username.
			final MyAlertDialog alertDialog = new MyAlertDialog(this).builder();
			alertDialog.setMsg("你需要发送验证请求，并在对方通过后才成成为朋友");
			alertDialog.setTitle("验证申请");
			alertDialog.setEditText("我是");
			alertDialog.setNegativeButton("取消", new View.OnClickListener() {
				@Override
				public void onClick(View v) {
				}
			});
			alertDialog.setPositiveButton("发送", new FriendRequestSendListener(this, alertDialog, username));
			alertDialog.show();
		}
	}

	private void AddGuanZhu(final String usernames) {
		new Thread(new Runnable() {
			@Override
			public void run() {
			}
		}).start();

	}

	@Override
	public void addListener() {
		// Both views route to this activity's onClick, which tells them apart by id.
		regist_set_bank.setOnClickListener(this);
		web_search.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// If the list is showing, switches back to the WebView and drops the results; if the
		// WebView is already visible, closes the screen. onKeyDown does the same after the WebView
		// history runs out.
		case R.id.web_add_title:
			if (add_friend_webView.getVisibility() == View.GONE) {
				add_friend_webView.setVisibility(View.VISIBLE);
				web_add_listview.setVisibility(View.GONE);
				users.clear();
			} else {
				finish();
			}
			break;
		case R.id.web_search:
			// Stored in the field that getFriend's thread reads for the "conditions" parameter.
			toAddUsername = edit_note.getText().toString();
			if (TextUtils.isEmpty(toAddUsername)) {
				Toast.makeText(this, "查找对象不能为空", Toast.LENGTH_SHORT).show();
			} else {
				// Clears old results at once, before the query starts; the notify is needed
				// because the list is shared with the adapter.
				users.clear();
				adapter.notifyDataSetChanged();
				getFriend();
			}

			break;
		default:
			break;
		}

	}

	/**
	 * Builds results in a local list on a worker thread and touches the shared users list only
	 * inside runOnUiThread, so the adapter's data changes only on the main thread.
	 */
	private void getFriend() {
		new Thread() {
			public void run() {
				// Queries the server for the typed text as QueryThread queries the signed-in user.
				final List<User> found = new ArrayList<User>();
				Map<String, String> map = new HashMap<String, String>();
				map.put("conditions", toAddUsername);
				map.put("login", DemoApplication.getInstance().getUserName());
				map.put("access_token", DemoApplication.getInstance().getToken());
				try {
					// Each object must have username, nick, address and photo, or getString throws
					// JSONException. That ends the loop and keeps the users parsed so far, which
					// are still shown.
					JSONArray array = new JSONArray(HttpUtil.submitPostData(map, "utf-8", new URL(Path.query)));
					for (int i = 0; i < array.length(); i++) {
						JSONObject object = array.getJSONObject(i);
						User user = new User();
						user.username = object.getString("username");
						user.nick = object.getString("nick");
						user.address = object.getString("address");
						user.photo = object.getString("photo");
						found.add(user);
					}
				} catch (MalformedURLException e) {
					e.printStackTrace();
				} catch (JSONException e) {
					e.printStackTrace();
				}
				// Sent whether the query succeeded or failed, so the progress dialog is dismissed
				// either way.
				handler.sendEmptyMessage(START_STOP);
				runOnUiThread(new Runnable() {
					public void run() {
						users.addAll(found);
						web_add_listview.setVisibility(View.VISIBLE);
						add_friend_webView.setVisibility(View.GONE);
						adapter.notifyDataSetChanged();
					}
				});
			}
		}.start();
	}

	public class User {
		public String username;
		public String nick;
		public String address;
		public String photo;
	}

	/**
	 * Adapter over the list it is given, which is the activity's users list; each item id is
	 * simply its position.
	 */
	class WebAddFriendAdapter extends BaseAdapter {
		ImageLoader loader;
		Context context;
		private List<User> user_listView;

		public WebAddFriendAdapter(List<User> user_listView, Context context) {
			this.user_listView = user_listView;
			this.context = context;
			this.loader = ImageLoader.getInstance();
		}

		public int getCount() {
			return user_listView.size();
		}

		public Object getItem(int position) {
			return user_listView.get(position);
		}

		public long getItemId(int position) {
			return position;
		}

		@SuppressLint("InflateParams")
		public View getView(final int position, View convertView, ViewGroup parent) {
			ViewHolder holder = null;
			// A new row view is inflated only when none is recycled; the ViewHolder stored as its
			// tag saves the findViewById lookups on reuse.
			if (convertView == null) {
				holder = new ViewHolder();
				convertView = LayoutInflater.from(context).inflate(R.layout.web_addfriend_item, null);
				holder.addbut = (Button) convertView.findViewById(R.id.add_item_but);
				holder.name = (TextView) convertView.findViewById(R.id.item_add_name);
				holder.address = (TextView) convertView.findViewById(R.id.item_address);
				holder.img = (ImageView) convertView.findViewById(R.id.item_add_img);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			// Listeners are rebuilt on every bind because a recycled view may now show a different
			// position.
			holder.addbut.setOnClickListener(new AddFriendItemButtonListener(this, position));
			convertView.setOnClickListener(new AddFriendItemClickListener(this, position));
			holder.name.setText(user_listView.get(position).nick);
			holder.address.setText(user_listView.get(position).address);
			// ImageLoader fetches the photo and sets it into the row's image view.
			loader.displayImage(user_listView.get(position).photo, holder.img);
			return convertView;
		}

		final class ViewHolder {
			private Button addbut;
			private TextView name;
			private ImageView img;
			private TextView address;
		}

	}

	private ProgressDialog progressDialog;

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (add_friend_webView.canGoBack()) {
				add_friend_webView.goBack();
				return true;
			} else {
				if (add_friend_webView.getVisibility() == View.GONE) {
					add_friend_webView.setVisibility(View.VISIBLE);
					web_add_listview.setVisibility(View.GONE);
					users.clear();
				} else {
					finish();
				}
			}
		}
		return false;
	}

}
