/*
 * Shows one user's outdoor posts for a single day in a paged XListView. The intent supplies self,
 * which picks the title and the adapter's last flag, and data, whose first ten characters give the
 * day. getONEDAYData posts a query on a background thread that carries the day's bounds, the page
 * size of 10 and the current skip. The raw reply goes to hanlder as message 1. On the UI thread,
 * hanlder appends the decoded posts to savelist, which the adapter shares, and then sends message
 * 0 to stop the spinners. onRefresh resets paging and reloads, while onLoadMore advances skip by
 * one page.
 */
package com.alnetec.activity;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.easemob.chatuidemo.DemoApplication;
import com.easemob.chatuidemo.activity.BaseActivity;
import com.google.gson.Gson;
import com.renrizo.HttpUtil.HttpUtil;
import com.renrizo.activity.R;
import com.alnetec.avtivity.bean.ShaiBeanAgain;
import com.alnetec.shaishai.util.SaisaiAdapter;
import com.alnetec.ui.XListView;
import com.alnetec.util.DateUtil;
import com.alnetec.util.Path;

import java.net.MalformedURLException;
import java.net.URL;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ShaiSahiInfo extends BaseActivity implements XListView.IXListViewListener {
	private XListView shaishai_list;
	private SaisaiAdapter saveAdapter;
	private List<ShaiBeanAgain> savelist = new ArrayList<ShaiBeanAgain>();
	private List<ShaiBeanAgain> list = new ArrayList<ShaiBeanAgain>();
	private LinearLayout layout;
	private TextView tv_title_activity;// 设置title
	private long start_time = 0;
	private long end_time = 0;
	private String date;
	private ProgressDialog dialog;
	private boolean self;
	private String title;
	/**
	 * Zero-based page index; skip is always page * 10, the page size sent as limit.
	 */
	int page = 0;
	int skip = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		DemoApplication.getInstance().AddActivity(this);
		setTopBackground();
		setContentView(R.layout.shaishai_listview);
		self = getIntent().getBooleanExtra("self", false);
		date = getIntent().getStringExtra("data");
		title = getIntent().getStringExtra("title");
		initview();
		// Runs after initview, which enabled pull-to-refresh, so the list ends with it disabled.
		shaishai_list.setPullRefreshEnable(false);
		shaishai_list.setXListViewListener(this);
		try {
			// Parsed only to log the coordinates and set end_time; a JSONException is printed and
			// the load below still runs.
			JSONObject obj = new JSONObject(date);
			Log.e("latitude", "latitude:" + obj.getDouble("latitude"));
			Log.e("longitude", "longitude:" + obj.getDouble("longitude"));
			end_time = System.currentTimeMillis();
		} catch (JSONException e1) {
			e1.printStackTrace();
		}
		getONEDAYData();

	}

	private void getONEDAYData() {
		new Thread() {
			public void run() {
				URL url;
				try {
					// Built only for logging; the request itself is sent from the params map.
					String str = Path.search_shai + "login="
							+ DemoApplication.getInstance().getUserName()
							+ "&access_token="
							+ DemoApplication.getInstance().getToken()
							+ "&start_time=" + getOneDayStart()
							+ "&end_time=" + getOneDayStart() + "&limit="
							+ 10 + "&skip=" + 0 + "&keywords=username:"
							+ DemoApplication.getInstance().getHXId();
					Log.i("url", str);
					url = new URL(Path.search_shai);
					Map<String, String> params = new HashMap<String, String>();
					params.put("login", DemoApplication.getInstance()
							.getUserName());
					params.put("access_token", DemoApplication.getInstance()
							.getToken());
					params.put("keywords", "username:"
							+ DemoApplication.getInstance().getHXId());
					params.put("start_time", getOneDayStart());
					params.put("end_time", getOneDayEND());
					params.put("limit", 10 + "");
					// Reads skip when the thread runs, so onLoadMore must update it before calling
					// getONEDAYData.
					params.put("skip", skip + "");
					Log.i("map", params.toString());
					String result = HttpUtil.submitPostData(params, "utf-8", url);
					Log.i("result", result);
					// Hands the raw result to the UI thread, which appends it to savelist, stops the
					// spinners and refreshes the adapter.
					hanlder.sendMessage(hanlder.obtainMessage(1, result));

				} catch (MalformedURLException e) {
					e.printStackTrace();
				}
			};
		}.start();

	}

	private void initview() {
		shaishai_list = (XListView) findViewById(R.id.shaishai_list);
		tv_title_activity = (TextView) findViewById(R.id.tv_title_activity);
		if (self) {
			tv_title_activity.setText("我的户外");
		} else {
			tv_title_activity.setText("地球人的户外");
		}
		shaishai_list.setPullRefreshEnable(true);
		layout = (LinearLayout) findViewById(R.id.title);
		Display display = getWindowManager().getDefaultDisplay();
		int currentwidth = display.getWidth();
		int currentheight = display.getHeight();
		saveAdapter = new SaisaiAdapter(this, savelist, shaishai_list,
				currentwidth, currentheight, self == true ? false : true);
		Log.e("", "self_istrue??" + self);
		shaishai_list.setXListViewListener(this);
		shaishai_list.setAdapter(saveAdapter);
		layout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	/**
	 * Assumes date starts with yyyy-MM-dd. For example, "2020-05-01..." yields midnight of that
	 * day in the device time zone, in epoch milliseconds. A parse failure leaves date null, so
	 * getTime throws a NullPointerException.
	 */
	@SuppressLint("SimpleDateFormat")
	private String getOneDayStart() {
		String str = date.substring(0, 10) + " 00:00:00";
		Log.i("date", str);
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		Date date = null;
		try {
			date = sdf.parse(str);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return date.getTime() + "";
	}

	@SuppressLint("SimpleDateFormat")
	private String getOneDayEND() {
		String str = date.substring(0, 10) + " 23:59:59";
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		Date date = null;
		try {
			date = sdf.parse(str);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return date.getTime() + "";
	}

	@Override
	public void onRefresh() {
		if (!HttpUtil.checkNet(ShaiSahiInfo.this)) {
			shaishai_list
					.setRefreshTime(getResources().getString(
							R.string.isnot_connect_net));
			hanlder.sendEmptyMessage(2);
		} else {
			if (savelist != null) {
				// Cleared before the reload so that message 1 appends the first page to an empty
				// list.
				savelist.clear();
			}
			shaishai_list.setRefreshTime(DateUtil.getSimpleDateFormat().format(
					new Date()));
			page = 0;
			skip = 0;
			start_time = 0;
			getONEDAYData();
		}
	}

	@Override
	public void onLoadMore() {
		page++;
		// For example, the second load has page 1 and skip 10, which asks for items 10 to 19.
		skip = page * 10;
		Log.i("上拉加载",page+"");
		getONEDAYData();
	}

	private Handler hanlder = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 0:
				if (dialog != null) {
					dialog.dismiss();
				}
				shaishai_list.stopRefresh();
				shaishai_list.stopLoadMore();
				saveAdapter.notifyDataSetChanged();
				break;
			case 1:
				Gson gson = new Gson();
				try {
					JSONArray jarray = new JSONArray(msg.obj.toString());
					for (int i = 0; i < jarray.length(); i++) {
						ShaiBeanAgain bean = gson.fromJson(jarray.get(i)
								.toString(), ShaiBeanAgain.class);
						savelist.add(bean);
					}
					// A full page of 10 suggests more may follow; fewer turns off load-more.
					if (jarray.length() >= 10) {
						shaishai_list.setPullLoadEnable(true);
					} else {
						shaishai_list.setPullLoadEnable(false);
					}
					// Case 0 runs on a later pass of the loop and stops both spinners, whether
					// parsing succeeded or failed.
					hanlder.sendEmptyMessage(0);
				} catch (JSONException e1) {
					e1.printStackTrace();
					hanlder.sendEmptyMessage(0);
				}
				break;
			// Sent by onRefresh when offline: stops the spinners without touching the list.
			case 2:
				shaishai_list.setPullLoadEnable(false);
				shaishai_list.stopRefresh();
				shaishai_list.stopLoadMore();
				break;
			}
		}
	};

}
