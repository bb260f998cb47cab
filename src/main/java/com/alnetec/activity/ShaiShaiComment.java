/*
 * Shows the comments for the item identified by the "shai_id" and "shai_username" extras, and lets
 * the user post a comment or a reply to another commenter. Loading runs on a worker thread that
 * fetches ten rows at a given skip offset, parses them into maps and hands them to the main-thread
 * handler. The handler appends beans to listsb and refreshes the adapter. Posting also runs on a
 * worker thread, and a success clears the list and reloads from offset 0. Tapping a row sets a
 * reply target, which is cleared when a large layout growth shows the keyboard has closed.
 */
package com.alnetec.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.easemob.chatuidemo.DemoApplication;
import com.easemob.chatuidemo.activity.BaseActivity;
import com.renrizo.HttpUtil.HeadHttpUtils;
import com.renrizo.HttpUtil.HttpUtil;
import com.renrizo.activity.R;
import com.alnetec.avtivity.bean.SaisaiBean;
import com.alnetec.shaishai.detail.SSD_2_adapter;
import com.alnetec.ui.XListView;
import com.alnetec.util.DateUtil;
import com.alnetec.util.Path;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ShaiShaiComment extends BaseActivity implements View.OnClickListener,
		View.OnLayoutChangeListener {
	private LinearLayout ll_shaishai_comment, shaishai_title;
	private ImageView reset;
	private Button send;
	private String et_text;
	private EditText et_content;
	private SSD_2_adapter adapter;
	private XListView pin_listview;
	private SaisaiBean saisaiBean;
	/**
	 * Upper time bound sent as end_time in each list request; it is reset to the current time at
	 * every load.
	 */
	private long Now_time;
	/**
	 * Page size; onLoadMore adds it to start, so the second page is requested with skip=10.
	 */
	private int skipt = 10;
	private int start = 0;
	/**
	 * isFlushing and isMore record which pull indicator started a load, so handler case 2 stops
	 * only that one.
	 */
	private boolean isFlushing = false;
	private boolean isMore = false;
	/**
	 * When true, mytesk adds ref_username and ref_nick, so the post is sent as a reply to the
	 * tapped commenter.
	 */
	private boolean isPin = false;
	/**
	 * True while onLayoutChange judges the keyboard open; onBackPressed reads it.
	 */
	private boolean issofo = false;
	private String pin_username = "";
	private String pin_nick = "";
	private String shai_username;
	private String shaishaiId;
	private ArrayList<SaisaiBean> listsb = new ArrayList<SaisaiBean>();
	private int screenHeight = 0;
	/**
	 * A third of the screen height; a shift of the layout bottom larger than this counts as the
	 * keyboard opening or closing.
	 */
	private int keyHeight = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTopBackground();
		setContentView(R.layout.shaishai_comment);

		initView();
		initData();
	}

	private void initView() {
		ll_shaishai_comment = (LinearLayout) findViewById(R.id.ll_shaishai_comment);
		shaishai_title = (LinearLayout) findViewById(R.id.shaishai_title);
		et_content = (EditText) findViewById(R.id.shaishai_comment_edittext);

		// Requires an intent with extras; both values go into every list and post request.
		shaishaiId = getIntent().getExtras().getString("shai_id");
		shai_username = getIntent().getExtras().getString("shai_username");

		reset = (ImageView) findViewById(R.id.shaishai_comment_exit);
		send = (Button) findViewById(R.id.shaishai_comment_send);

		// The adapter shares listsb, so each change to listsb must be followed by
		// notifyDataSetChanged on the main thread.
		adapter = new SSD_2_adapter(this, listsb, true, false, false);
		pin_listview = (XListView) findViewById(R.id.pin_listview);
		pin_listview.setPullRefreshEnable(true);
		pin_listview.setAdapter(adapter);
		pin_listview.setRefreshTime(DateUtil.getSimpleDateFormat().format(
				new Date()));

		screenHeight = this.getWindowManager().getDefaultDisplay().getHeight();
		// For example, a 1920-pixel-high display gives keyHeight 640.
		keyHeight = screenHeight / 3;
		ll_shaishai_comment.addOnLayoutChangeListener(this);
	}

	private void initData() {
		// Loads the first page at offset 0 with neither flag set, so the handler stops no
		// indicator.
		loadpins(0);

		pin_listview.setXListViewListener(new XListView.IXListViewListener() {
			@Override
			public void onRefresh() {
				// Without network, message 8 stops the indicators and disables load-more, and the
				// rows already shown stay.
				if (HttpUtil.checkNet(ShaiShaiComment.this) == false) {
					pin_listview.setRefreshTime(getResources().getString(
							R.string.isnot_connect_net));
					handler.sendEmptyMessage(8);
				} else {
					// Clears the rows and resets the offset before reloading, so the fresh page
					// replaces the list rather than being appended to it.
					if (listsb != null) {
						listsb.clear();
						adapter.notifyDataSetChanged();
					}
					start = 0;
					Now_time = System.currentTimeMillis();
					pin_listview.setRefreshTime(DateUtil.getSimpleDateFormat()
							.format(new Date()));
					isFlushing = true;
					loadpins(start);
				}
			}

			@Override
			public void onLoadMore() {
				isMore = true;
				// Advances the offset by one page before the request, e.g. from 0 to 10.
				start += skipt;
				loadpins(start);
			}
		});

		send.setOnClickListener(this);
		reset.setOnClickListener(this);
		shaishai_title.setOnClickListener(this);
		pin_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1,
					int position, long arg3) {
				// List positions are one above listsb indexes, so tapping position 1 reads
				// listsb.get(0). Tapping a comment whose username equals the current user's id
				// clears the reply target instead of setting it.
				if (!listsb.get(position - 1).getUsername()
						.equals(DemoApplication.getInstance().getHXId()))
				{
					pin_username = listsb.get(position - 1).getUsername();// 评论者的username
					pin_nick = listsb.get(position - 1).getNick();
					isPin = true;
					et_content.setHint("回复" + pin_nick);
				} else {
					pin_username = "";
					pin_nick = "";
					isPin = false;
					et_content.setHint("评论");
				}
				InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
				// Shows the keyboard so the user can type the reply at once.
				et_content.requestFocus();
				imm.showSoftInput(et_content, InputMethodManager.SHOW_IMPLICIT);
			}
		});
	}

	/**
	 * Broadcasts the given count in the "count" extra; it is called with 1 after a successful
	 * post.
	 */
	private void showNB(int count) {
		Intent intent = new Intent();
		intent.putExtra("count", count);
		intent.setAction("com.qlf.broadcastreceive4niaobi");
		this.sendBroadcast(intent);
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// When the keyboard is judged closed the activity finishes; otherwise only the keyboard is
		// hidden.
		if (issofo == false)
			finish();
		else {
			InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(et_content.getWindowToken(), 0);
		}
	}

	/**
	 * Created on the main thread during construction, so messages sent from the worker threads run
	 * on the main thread, where listsb and the views may be changed. Codes: 1 is a post result, 2
	 * is loaded rows, 8 stops loading.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:
				String str = (String) msg.obj;
				try {
					JSONObject jsonObject = new JSONObject(str);
					int status = jsonObject.getInt("status");
					// Only status 200 counts as success. The list is then cleared and reloaded
					// from offset 0 so the new comment appears, and a count of 1 is broadcast. A
					// response that is not JSON only logs a stack trace.
					if (status == 200) {
						Log.e("", "str" + str);
						Toast.makeText(ShaiShaiComment.this, "评论成功!",
								Toast.LENGTH_SHORT).show();
						listsb.clear();
						adapter.notifyDataSetChanged();
						start = 0;
						loadpins(start);
						showNB(1);
					} else {
						Toast.makeText(ShaiShaiComment.this, "评论失败!",
								Toast.LENGTH_SHORT).show();
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}

				break;
			case 2:
				ArrayList<HashMap<String, String>> y = (ArrayList<HashMap<String, String>>) msg.obj;
				Log.e("", "y:" + y.toString());
				// Rows are appended, not replaced, so callers wanting a fresh list clear listsb
				// first. The "argue_touxiang" key carries the JSON "photo" field into the bean's
				// head URL.
				for (int i = 0; i < y.size(); i++) {
					saisaiBean = new SaisaiBean();
					saisaiBean.setNick(y.get(i).get("nick"));
					saisaiBean.setMessage(y.get(i).get("message"));
					saisaiBean.setTime(y.get(i).get("created_at"));
					saisaiBean.setHeadurl(y.get(i).get("argue_touxiang"));
					saisaiBean.setShai_username(y.get(i).get("shai_username"));
					saisaiBean.setId(y.get(i).get("shai_id"));
					saisaiBean.setUsername(y.get(i).get("username"));
					saisaiBean.setRef_username(y.get(i).get("ref_username"));
					saisaiBean.setRef_nick(y.get(i).get("ref_nick"));
					Log.e("username0", y.get(i).get("username"));
					listsb.add(saisaiBean);
				}
				// Tests the total list size, not the size of this page: after pages of 10 and 3
				// rows the list holds 13, so load-more stays enabled.
				if (listsb.size() >= 10) {
					pin_listview.setPullLoadEnable(true);
				} else {
					pin_listview.setPullLoadEnable(false);
				}
				// Stops only the indicator whose flag is set, then clears that flag.
				if (isFlushing) {
					pin_listview.stopRefresh();
					isFlushing = false;
				}
				if (isMore) {
					pin_listview.stopLoadMore();
					isMore = false;
				}
				adapter.notifyDataSetChanged();
				Log.e("listb", "listb" + listsb.toString());
				break;
			case 8:
				// Sent for no network or an empty page. It stops both indicators, disables
				// load-more and clears both flags, leaving the rows shown.
				pin_listview.stopRefresh();
				pin_listview.stopLoadMore();
				pin_listview.setPullLoadEnable(false);
				isMore = false;
				isFlushing = false;
				break;
			}
		}
	};

	/**
	 * 提交评论
	 */
	public void mytesk() {
		// Posts the comment fields as form data to Path.pin on a new thread and passes the raw
		// response to handler message 1. et_text was captured in onClick before the input box was
		// emptied.
		new Thread(new Runnable() {
			@Override
			public void run() {
				URL url = null;
				try {
					url = new URL(Path.pin);
				} catch (MalformedURLException e) {
					e.printStackTrace();
				}
				Map<String, String> map = new HashMap<String, String>();
				map.put("login", DemoApplication.getInstance().getUserName());
				map.put("access_token", DemoApplication.getInstance().getToken());
				map.put("shai_id", shaishaiId);
				map.put("shai_username", shai_username);
				map.put("message", et_text);
				// Reply fields are sent only when another user's row was tapped and the keyboard
				// has not closed since.
				if (isPin) {
					map.put("ref_username", pin_username);
					map.put("ref_nick", pin_nick);
				}
				String str = null;
				str = HttpUtil.submitPostData(map, "utf-8", url);

				Message m = new Message();
				m.obj = str;
				m.what = 1;
				handler.sendMessage(m);
			}
		}).start();
	}

	/**
	 * 加载评论列表
	 */
	private void loadpins(final int start) {
		// The parameter start, not the field, sets skip; end_time is read from Now_time when the
		// worker thread builds the URL.
		Now_time = System.currentTimeMillis();
		new Thread(new Runnable() {

			private String data0;

			@Override
			public void run() {
				try {
					String url = Path.pins_read + "?login="
							+ DemoApplication.getInstance().getUserName()
							+ "&access_token=" + DemoApplication.getInstance().getToken()
							+ "&start_time=0&end_time=" + Now_time
							+ "&shai_id=" + shaishaiId + "&shai_username="
							+ shai_username + "&limit=10"
							+ "&skip=" + start;
					data0 = HeadHttpUtils.getEntity(url, ShaiShaiComment.this);
					Log.e("data0", "data0:" + data0);
				} catch (IOException e) {
					e.printStackTrace();
				}

				ArrayList<HashMap<String, String>> am = new ArrayList<HashMap<String, String>>();
				HashMap<String, String> map;
				// If the request failed and data0 is null, an empty list still goes to the handler
				// as message 2. The handler then only recomputes load-more and stops any flagged
				// indicator.
				if (data0 != null) {
					JSONArray jsonArray;
					try {
						jsonArray = new JSONArray(data0);
						int listsize = jsonArray.length();
						// An empty page sends message 8 and returns, so no message 2 follows; this
						// is how load-more ends after the last page.
						if (listsize == 0) {
							handler.sendEmptyMessage(8);
							return;
						} else {
							for (int i = 0; i < listsize; i++) {
								map = new HashMap<String, String>();
								JSONObject jsonObject = jsonArray
										.getJSONObject(i);
								map.put("nick", jsonObject.getString("nick")
										.toString());
								map.put("message",
										jsonObject.getString("message")
												.toString());
								map.put("created_at", jsonObject
										.get("created_at").toString());
								map.put("argue_touxiang", jsonObject
										.getString("photo").toString());
								map.put("shai_username",
										jsonObject.getString("shai_username")
												.toString());
								map.put("username",
										jsonObject.getString("username")
												.toString());
								map.put("shai_id",
										jsonObject.getString("shai_id")
												.toString());
								// 回复人的username，nick
								map.put("ref_username",
										jsonObject.getString("ref_username")
												.toString());
								map.put("ref_nick", jsonObject
										.getString("ref_nick").toString());
								am.add(map);
							}
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
				Message msg = Message.obtain();
				msg.what = 2;
				msg.obj = am;
				handler.sendMessage(msg);
			}
		}).start();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.shaishai_comment_exit:
			finish();
			break;
		case R.id.shaishai_title:
			finish();
			break;
		case R.id.shaishai_comment_send:
			et_text = et_content.getText().toString();

			// Whitespace-only input is rejected by the trimmed check, but the untrimmed text
			// captured above is what gets sent.
			if (TextUtils.isEmpty(et_content.getText().toString().trim())) {
				Toast.makeText(this, "发送内容不能为空！", Toast.LENGTH_SHORT).show();
			} else {
				et_content.setText("");
				mytesk();
			}
			break;
		}
	}

	@Override
	public void onLayoutChange(View v, int left, int top, int right,
			int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
		// 布局高度变化超过屏幕三分之一时视为软键盘弹起或收起
		if (oldBottom != 0 && bottom != 0 && (oldBottom - bottom) > keyHeight) {
			issofo = true;
		} else if (oldBottom != 0 && bottom != 0
				&& (bottom - oldBottom) > keyHeight) {
			// Closing the keyboard ends a reply, so the next post goes out as a plain comment.
			issofo = false;
			pin_username = "";
			pin_nick = "";
			isPin = false;
			et_content.setHint("评论");
		}
	}
}
