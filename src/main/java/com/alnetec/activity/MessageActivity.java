/*
 * Lists received messages in pages of 10 and lets the user reply to one of them. getmessage posts
 * to Path.receivelist on a worker thread. The handler turns what 1 into rows appended to list, and
 * 101 means the fetch returned nothing. The reply target tousername starts from the intent and
 * then follows the first loaded message or the row the user taps. sendmessage posts the reply to
 * Path.maile; on success, 100 puts a local copy at the top of the list, and on failure 102 shows
 * an error.
 */
package com.alnetec.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.easemob.chatuidemo.DemoApplication;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.renrizo.HttpUtil.HttpUtil;
import com.renrizo.activity.R;
import com.alnetec.ui.XListView;
import com.alnetec.util.MessageAdapter;
import com.alnetec.util.Path;
import com.alnetec.util.liuyanmessage;

import java.net.MalformedURLException;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MessageActivity extends Activity implements XListView.IXListViewListener {

	private ImageView liuyan_comment_exit;
	private XListView pin_listview;
	/**
	 * Built once when the activity is created, from the nickname held at that moment.
	 */
	private String title = DemoApplication.getInstance().getNickname() + "给您留言";
	private EditText liuyan_comment_edittext;
	private Button liuyan_comment_send;
	private String content;
	private String images;
	private long start_time = 0;
	/**
	 * Zero-based page index; the request sends skip=page*10, so page 2 asks from offset 20.
	 */
	private int page = 0;
	private MessageAdapter adapter;
	/**
	 * Message currently being answered; its sender becomes tousername.
	 */
	private liuyanmessage liuyanmessage;
	private List<liuyanmessage> list = new ArrayList<liuyanmessage>();
	private List<liuyanmessage> savelist = new ArrayList<liuyanmessage>();
	/**
	 * Starts as the "username" extra, then is overwritten by the first loaded message's sender or
	 * by a tapped row, and is sent as tousername.
	 */
	private String tousername;
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (msg.what == 1) {
				Gson gson = new Gson();
				savelist = gson.fromJson(msg.obj.toString(),
						new TypeToken<List<liuyanmessage>>() {
						}.getType());
				// A null parse result undoes the page increment, so the next load-more asks for
				// the same offset again.
				if (savelist != null) {
					for (int i = 0; i < savelist.size(); i++) {
						list.add(savelist.get(i));
					}
					// Fewer than 10 items marks the last page and turns load-more off.
					if(savelist.size()<10){
						pin_listview.setPullLoadEnable(false);
					}
					// A new adapter over the whole list is set on every page. Message 100 creates
					// one if no page has loaded yet.
					adapter = new MessageAdapter(MessageActivity.this, list);
					pin_listview.setAdapter(adapter);
					// Each loaded page resets the reply target to the list's first entry, which
					// replaces an earlier tap.
					if (!list.isEmpty()) {
						liuyanmessage = list.get(0);
						tousername = liuyanmessage.getFrom();
					}
				} else {
					page--;
				}

			}
			// The reply succeeded: the input is cleared, the send button is enabled again, and a
			// local copy is built instead of reloading from the server.
			if (msg.what == 100) {
				liuyan_comment_edittext.setText("");
				liuyan_comment_send.setClickable(true);
				liuyanmessage mLiuyanmessage = new liuyanmessage();
				// liuyanmessage is set only by a loaded page or an item tap. Without it the
				// reply target from the intent is shown.
				mLiuyanmessage.setTitle("您回复了"
						+ (liuyanmessage != null ? liuyanmessage.getNick() : tousername));
				mLiuyanmessage.setContent(content);
				mLiuyanmessage.setImages(images);
				mLiuyanmessage.setNick(DemoApplication.getInstance()
						.getNickname());
				mLiuyanmessage.setFrom(DemoApplication.getInstance().getHXId());
				mLiuyanmessage.setPhoto(DemoApplication.getInstance()
						.getPhoto());
				long Time = System.currentTimeMillis();
				Date date = new Date(Time);
				SimpleDateFormat sf = new SimpleDateFormat(
						"yyyy-MM-dd HH:mm:ss");
				mLiuyanmessage.setCreated_at(sf.format(date));
				// Put at index 0 so the new reply shows at the top.
				list.add(0, mLiuyanmessage);
				if (adapter == null) {
					adapter = new MessageAdapter(MessageActivity.this, list);
					pin_listview.setAdapter(adapter);
				}
				adapter.notifyDataSetChanged();

			}
			// The list request returned an empty or null body.
			if (msg.what == 101) {
				liuyan_comment_send.setClickable(true);
				Toast.makeText(MessageActivity.this, "数据获取失败！请检查网络设置",
						Toast.LENGTH_SHORT).show();
			}
			if (msg.what == 102) {
				liuyan_comment_send.setClickable(true);
				Toast.makeText(MessageActivity.this, "留言回复失败！", Toast.LENGTH_SHORT).show();
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		DemoApplication.getInstance().AddActivity(this);
		setContentView(R.layout.activity_message);
		// Read before getmessage runs, so a reply is possible even before any page loads.
		tousername=getIntent().getStringExtra("username");
		initview();
		setAction();
		getmessage();
	}

	private void getmessage() {
		new Thread() {
			@Override
			public void run() {
				try {
					URL url = new URL(Path.receivelist);
					Map<String, String> map = new HashMap<String, String>();
					map.put("login", DemoApplication.getInstance().getUserName());
					map.put("access_token", DemoApplication.getInstance().getToken());
					map.put("start_time", start_time + "");
					map.put("end_time", System.currentTimeMillis() + "");
					map.put("limit", "10");
					map.put("skip", page * 10 + "");
					String result = HttpUtil.submitPostData(map, "utf-8", url);
					Log.i("receivelist", result);
					// TextUtils.isEmpty treats null and "" alike, and both lead to message 101.
					if (TextUtils.isEmpty(result)) {
						handler.sendEmptyMessage(101);
					} else {
						Message message = Message.obtain();
						message.what = 1;
						message.obj = result;
						handler.sendMessage(message);
					}
				} catch (MalformedURLException e) {
					e.printStackTrace();
				}
			}
		}.start();
	}

	private void setAction() {
		liuyan_comment_exit.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
		liuyan_comment_send.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				sendmessage();
			}
		});
		pin_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// List positions are shifted by one against list, so tapped row 1 maps to
				// list.get(0).
				liuyanmessage = list.get(position - 1);
				tousername = liuyanmessage.getFrom();
			}
		});
	}

	private void initview() {
		liuyan_comment_exit = (ImageView) findViewById(R.id.liuyan_comment_exit);
		pin_listview = (XListView) findViewById(R.id.pin_listview);
		pin_listview.setSelector(R.color.transparent);
		pin_listview.setXListViewListener(this);
		// Pull-down refresh is off, so only load-more asks for further pages.
		pin_listview.setPullRefreshEnable(false);
		liuyan_comment_edittext = (EditText) findViewById(R.id.liuyan_comment_edittext);
		liuyan_comment_send = (Button) findViewById(R.id.liuyan_comment_send);
	}

	private void sendmessage() {
		content = liuyan_comment_edittext.getText().toString();
		// Input made only of whitespace counts as empty and is not sent.
		if (content.trim().length() <= 0) {
			Toast.makeText(this, "沒有留言內容", Toast.LENGTH_SHORT).show();
		} else {
			// Blocks repeated taps while the request runs; messages 100, 101 and 102 enable the
			// button again.
			liuyan_comment_send.setClickable(false);
			new Thread() {
				@Override
				public void run() {
					try {
						URL url = new URL(Path.maile);
						Map<String, String> map = new HashMap<String, String>();
						map.put("login", DemoApplication.getInstance().getUserName());
						map.put("access_token", DemoApplication.getInstance()
								.getToken());
						map.put("tousername", tousername);
						map.put("title", title+"");
						map.put("content", content);
						map.put("images", images+"");
						String result = HttpUtil.submitPostData(map, "utf-8",
								url);
						// A non-JSON body throws JSONException and ends as message 102.
						JSONObject object = new JSONObject(result);
						int status = object.getInt("status");
						if (status == 200) {
							handler.sendEmptyMessage(100);

						} else {
							handler.sendEmptyMessage(102);
						}
					} catch (MalformedURLException e) {
						e.printStackTrace();
					} catch (JSONException e) {
						e.printStackTrace();
						handler.sendEmptyMessage(102);
					}

				}
			}.start();
		}
	}

	@Override
	public void onRefresh() {
		// Resets paging to the first page and reloads it.
		page = 0;
		start_time = 0;
		getmessage();
	}

	@Override
	public void onLoadMore() {
		// The page is advanced before the request; the handler undoes this if the body parses to
		// null.
		page++;
		getmessage();
	}
}
