/*
 * Lets the user report a user or group by picking one reason from a fixed list and posting it to
 * the report endpoint. onCreate reads the target from the intent extras, initdata fills the shared
 * list of row maps and binds ReportAdapter to it, and setAction wires the row, report and back
 * listeners. Row clicks flip the "selected" strings in those maps, and report reads them on a
 * worker thread. The outcome comes back through handler, so toasts are shown on the main thread.
 */
package com.easemob.chatuidemo.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.easemob.chatuidemo.DemoApplication;
import com.renrizo.HttpUtil.HttpUtil;
import com.renrizo.activity.R;
import com.alnetec.util.CircleImageView;
import com.alnetec.util.Path;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint({ "HandlerLeak", "ShowToast", "ResourceAsColor" })
public class ReportActivity extends Activity {
	private LinearLayout back;  //返回
	private ListView listView;
	private Button report;
	// Each row is a map with "friend_username" as the reason text and "selected" as the string
	// "true" or "false"; the adapter reads this same list, so edits here show after
	// notifyDataSetChanged.
	private ArrayList<HashMap<String, Object>> list = new ArrayList<HashMap<String, Object>>();
	private ReportAdapter adapter;
	
	private String object;
	private boolean isuser;
	private String person = "";
	
	// Created during field initialization on the main thread, so messages posted from the report
	// thread run here on the UI thread: what 1 carries the server response, what 2 means no reason
	// was chosen.
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(android.os.Message msg) {
			if (msg.what == 1) {
				try {
					// A response that is not JSON, or has no "status", prints the stack trace
					// and shows the failure toast.
					JSONObject data = new JSONObject(msg.obj.toString());
					// Only a "status" of exactly "200" counts as success; any other value shows
					// the failure toast.
					if (data.getString("status").equals("200")) {
						Toast.makeText(ReportActivity.this, "举报成功!", Toast.LENGTH_SHORT).show();
					}else{
						Toast.makeText(ReportActivity.this, "网络故障!", Toast.LENGTH_SHORT).show();
					}
				} catch (JSONException e) {
					e.printStackTrace();
					Toast.makeText(ReportActivity.this, "网络故障!", Toast.LENGTH_SHORT).show();
				}
			}
			if(msg.what == 2)
			{
				Toast.makeText(ReportActivity.this, "请选择举报内容！", Toast.LENGTH_SHORT).show();
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.report_activity);
		
		// A missing "isuser" extra means the target is reported as a user; missing "object" or
		// "person" extras leave those fields null.
		isuser = getIntent().getBooleanExtra("isuser", true);
		object = getIntent().getStringExtra("object");
		person = getIntent().getStringExtra("person");
		
		
		Log.i("isuser", isuser + object);
		
		listView = (ListView) findViewById(R.id.listview);
		report = (Button) findViewById(R.id.report);
		back=(LinearLayout) findViewById(R.id.regist_setpass_back); 
		initdata();
		setAction();
	}

	private void setAction() {
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				// Keeps at most one row selected: clicking an unselected row selects it and clears
				// the others, while clicking the selected row leaves it selected, so a choice can
				// be changed but not cleared. Example: clicking row 0 and then row 2 leaves only
				// row 2 "true".
				for (int i = 0; i < list.size(); i++) {
					if (position == i) {
						if (list.get(i).get("selected").equals("false")) {
							list.get(i).put("selected", "true");
						}
					} else {
						list.get(i).put("selected", "false");
					}
				}
				adapter.notifyDataSetChanged();
			}
		});
		report.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				report();
			}
		});
		
		back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}
	
		private void initdata() {
			String[] data={"欺诈骗钱","色情暴力","广告骚扰","其他"};
			for (int i = 0; i < data.length; i++) {
				HashMap<String, Object> map = new HashMap<String, Object>();
				map.put("friend_username", data[i]);
				map.put("selected", "false");
				list.add(map);
			}
			// The adapter keeps a reference to list itself, not a copy, so the click listener's
			// edits are what it draws.
			adapter = new ReportAdapter(getApplicationContext(), list);
			listView.setAdapter(adapter);
		}

	private void report() {
		// A new thread is started on each tap, and results reach the user only through handler,
		// since toasts cannot be shown from this thread.
		new Thread() {
			public void run() {
				URL url;
				try {
					url = new URL(Path.report);
					String str = "";
					// Takes the label of the selected row; by the click rule there is at most one,
					// and with none str stays empty and message 2 is sent instead of a request.
					for (int i = 0; i < list.size(); i++) {
						if (list.get(i).get("selected").equals("true")) {
							str = (String) list.get(i).get("friend_username");
						}
					}
					// 未选择举报内容时提示用户
					if(TextUtils.isEmpty(str)){
						handler.sendEmptyMessage(2);
						return;
					}
					
					Map<String, String> map = new HashMap<String, String>();
					map.put("login", DemoApplication.getInstance().getUserName());
					map.put("access_token", DemoApplication.getInstance().getToken());
					// object_type is "user" or "group" depending on the isuser extra; login and
					// access_token come from DemoApplication.
					if (isuser) {
						map.put("object_type", "user");
					} else {
						map.put("object_type", "group");
					}
					map.put("object", object);
					map.put("content", str);
					map.put("person", person);
					String result = HttpUtil.submitPostData(map, "utf-8", url);
					Log.i("report_result", result);
					android.os.Message msg = Message.obtain();
					msg.what = 1;
					msg.obj = result;
					handler.sendMessage(msg);
				} catch (MalformedURLException e) {
					e.printStackTrace();
				}
			}
		}.start();
	}

	public class ReportAdapter extends BaseAdapter {
		Context context;
		List<HashMap<String, Object>> listData;
		private LayoutInflater inflater = null;

		public ReportAdapter(Context context,
				ArrayList<HashMap<String, Object>> list) {
			this.context = context;
			this.listData = list;
		}

		@Override
		public int getCount() {
			return listData.size();
		}

		@Override
		public Object getItem(int position) {
			return listData.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View view;
			// A new row view is inflated on every call and convertView is not reused.
			view = LayoutInflater.from(context).inflate(
					R.layout.report_item, null);
			CircleImageView image = (CircleImageView) view.findViewById(R.id.emer_icon);
			// Rows built by initdata never set "friend_image", so the icon is hidden for every
			// reason row.
			if (listData.get(position).get("friend_image") != null) {
				image.setBackgroundResource((Integer) listData.get(position).get("friend_image"));
			} else {
				image.setVisibility(View.GONE);
			}
			TextView username = (TextView) view.findViewById(R.id.friend_name);
			username.setText((String) listData.get(position).get("friend_username"));
			ImageView check = (ImageView) view.findViewById(R.id.emer_checkbox);
			// "selected" is compared as text: the string "true" shows the check drawable and
			// "false" paints the white background.
			if (listData.get(position).get("selected").toString()
					.equals("true")) {
				check.setBackgroundResource(R.drawable.choosed);
			} else if (listData.get(position).get("selected").toString()
					.equals("false")) {
				check.setBackgroundResource(R.color.white);
			}
			return view;
		}
	}
	
	
}
