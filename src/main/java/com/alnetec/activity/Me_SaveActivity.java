/*
 * Lists the signed-in user's saved items in a pull-to-refresh XListView, ten per page, filtered by
 * an optional keyword and bounded by the end_time held in Now_time. The activity is its own click
 * and XListView listener: search and refresh bump requestId, clear savelist and reload from offset
 * 0, while load-more advances start by skipt. loadPage fetches on a worker thread and posts the
 * reply to handler, which drops replies tagged with an older requestId and appends the rest on the
 * main thread.
 */
package com.alnetec.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.easemob.chatuidemo.DemoApplication;
import com.easemob.chatuidemo.activity.BaseActivity;
import com.google.gson.Gson;
import com.renrizo.HttpUtil.HeadHttpUtils;
import com.renrizo.HttpUtil.HttpUtil;
import com.renrizo.activity.R;
import com.alnetec.avtivity.bean.Personal_SavelistBeans;
import com.alnetec.shaishai.util.SaveListAdapter;
import com.alnetec.ui.XListView;
import com.alnetec.util.DateUtil;
import com.alnetec.util.Path;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;

public class Me_SaveActivity extends BaseActivity implements View.OnClickListener,XListView.IXListViewListener{
	private LinearLayout ll_title;
	private XListView my_savelist;
	private EditText query;
	private ImageView search;
	private ImageView clear_edit;
	private SaveListAdapter saveAdapter;
	private int start = 0;
	/**
	 * Page step, matching the limit=10 in the URL and the full-page check in handler.
	 */
	private static int skipt = 10;
	private boolean isFlushing = false;
	private boolean isMore = false;
	/**
	 * Tag for the latest listing; a refresh moving it from 2 to 3 makes a late page tagged 2 be
	 * ignored.
	 */
	private int requestId = 0;
	/**
	 * Empty by default and after a refresh, so the first load and a refresh send an empty keywords
	 * parameter.
	 */
	private String keywords = "";
	/**
	 * Sent as end_time; only onCreate, search and refresh reset it, so every load-more page of one
	 * listing uses the same bound.
	 */
	private long Now_time;
	private String text;
	private ArrayList<Personal_SavelistBeans> savelist = new ArrayList<Personal_SavelistBeans>();

	private Handler handler = new Handler(){
		public void handleMessage(android.os.Message msg){
			super.handleMessage(msg);
			switch (msg.what) {
			case 0:
				if (msg.arg1 != requestId) {
					break;
				}
				String pinArray =(String) msg.obj;
				Gson gson = new Gson();
				JSONArray zans_array;
				try {
					zans_array = new JSONArray(pinArray);
					int zans_length = zans_array.length();
					// An empty page ends paging and stops both indicators; the adapter is not
					// notified because nothing was added.
					if(zans_length == 0){
						my_savelist.setPullLoadEnable(false);
						my_savelist.stopRefresh();
						my_savelist.stopLoadMore();
						isMore = false;
						isFlushing = false;
					}
					else{
						for (int i = 0; i < zans_length; i++) {
							String json = zans_array.get(i).toString();
							Personal_SavelistBeans data = gson.fromJson(json, Personal_SavelistBeans.class);
							savelist.add(data);
						}
					// A full page of 10 may have more after it; a shorter one is the last.
					if(zans_length >= 10){
						my_savelist.setPullLoadEnable(true);	
					}
					else{
						my_savelist.setPullLoadEnable(false);
					}
					saveAdapter.notifyDataSetChanged();
					Log.e("","savelsit_size:"+savelist.size());
						if(isFlushing){
							my_savelist.stopRefresh();
							isFlushing = false;
						}
						if(isMore){
							my_savelist.stopLoadMore();
							isMore = false;
						}
					}
				} catch (JSONException e) {
					e.printStackTrace();
					// On a parse error the rows added before the failure are shown, then case 2
					// resets the indicators.
					saveAdapter.notifyDataSetChanged();
					handler.sendEmptyMessage(2);
				}
				break;
			case 2:
				my_savelist.setPullLoadEnable(false);
				my_savelist.stopRefresh();
				my_savelist.stopLoadMore();
				isMore = false;
				isFlushing = false;
				break;
			default:
				break;
			}
		};
	};
	/**
	 * initView must come first since initData and setOnclickListeners use its views, and initData
	 * sets Now_time before loadPage(0) sends it.
	 */
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTopBackground();
		setContentView(R.layout.me_save);
		initView();
		initData();
		setOnclickListeners();
		loadPage(start);
	}
	/**
	 * Queries with start_time 0, URL-encoded keywords, end_time Now_time, limit 10 and skip start
	 * on a new thread. A blank or null reply, or an IOException (including an unsupported-encoding
	 * error from URLEncoder), posts 2; otherwise the reply goes out as what 0 tagged with the
	 * requestId read at call time.
	 */
	private void loadPage(int start) {
		final int id = requestId;
		new Thread(new Runnable(){
			private String savelistUrl;
			@Override
			public void run() {
				try {
					String savePath = Path.searchcang+"?login="+DemoApplication.getInstance().getUserName()+
							"&access_token="+DemoApplication.getInstance().getToken()+
							"&start_time=0&keywords="+URLEncoder.encode(String.valueOf(keywords), "UTF-8")+
							"&end_time="+Now_time+"&limit=10"+"&skip="+start;
					savelistUrl = HeadHttpUtils.getEntity(savePath,Me_SaveActivity.this);
					Log.e("", "savepath:"+Path.searchcang);
					Log.e("", "saveurl:"+savelistUrl);
					if(null != savelistUrl&& !"".equals(savelistUrl.trim())
							&& null != savelistUrl){
						Message msg = Message.obtain();
						msg.obj = savelistUrl;
						msg.what = 0;
						msg.arg1 = id;
						handler.sendMessage(msg);			
					} else {
						handler.sendEmptyMessage(2);
					}
				} catch (IOException e) {
					e.printStackTrace();
					handler.sendEmptyMessage(2);
				}
			}			
		}).start();
	}
	private void initData() {
		Display display = getWindowManager().getDefaultDisplay();
		int width = display.getWidth();
		saveAdapter = new SaveListAdapter(savelist,this,width);
		my_savelist.setAdapter(saveAdapter);
		Now_time = System.currentTimeMillis();
		my_savelist.setPullRefreshEnable(true);
		my_savelist.setXListViewListener(this);
	}
	private void setOnclickListeners() {
		ll_title.setOnClickListener(this);
		clear_edit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Clearing fires onTextChanged, which hides both the search and clear buttons.
				query.getText().clear();	
			}
		});
		my_savelist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int position,
					long arg3) {
				// Shows the savelist index of the tapped row, one less than the list position.
				Toast.makeText(getApplicationContext(), position-1+"", Toast.LENGTH_SHORT).show();
			}
		});
		query.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before,int count) {
				text = query.getText().toString().trim();
				if(!TextUtils.isEmpty(text)){
					search.setVisibility(View.VISIBLE);
					clear_edit.setVisibility(View.VISIBLE);
				}else{
					search.setVisibility(View.GONE);
					clear_edit.setVisibility(View.GONE);
				}
			}
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,int after) {
				
			}
			@Override
			public void afterTextChanged(Editable s) {
			}
		});
		search.setOnClickListener(this);
	}
	
	private void initView() {
		clear_edit = (ImageView) findViewById(R.id.clear_edit);
		ll_title = (LinearLayout) findViewById(R.id.title);
		my_savelist = (XListView) findViewById(R.id.my_savelist);
		query = (EditText) findViewById(R.id.query);
		search = (ImageView) findViewById(R.id.search);
	}

	@Override
	public void onClick(View view) {		
		switch (view.getId()) {
		case R.id.title:
			finish();
			break;
		case R.id.search:
			Now_time = System.currentTimeMillis();
			start = 0;
			requestId++;
			if (savelist.size() != 0) {
				savelist.clear();
				saveAdapter.notifyDataSetChanged();
			}
			// keywords is copied before the query is cleared, since clearing fires onTextChanged
			// and resets text to an empty string.
			keywords = text;
			loadPage(start);
			query.getText().clear();
			break;
		default:
			break;
		}
}

	@Override
	public void onRefresh() {
		if(!HttpUtil.checkNet(this)){//无网络
			my_savelist.setRefreshTime(getResources().getString(R.string.isnot_connect_net));
			handler.sendEmptyMessage(2);
		}else{
		 	// Bumping requestId before clearing makes any page still in flight stale, so it is not
		 	// appended to the fresh list.
		 	requestId++;
		 	if(savelist != null){
		 		savelist.clear();
		 		saveAdapter.notifyDataSetChanged();
		 	}
		 	start = 0;				 	
		 	Now_time = System.currentTimeMillis();
		 	my_savelist.setRefreshTime(DateUtil.getSimpleDateFormat().format(new Date()));
			keywords="";
		 	isFlushing = true;
		 	loadPage(start);
		 }
	}
	@Override
	public void onLoadMore() {
		// isMore tells handler to stop the load-more indicator; from start 0 this requests skip
		// 10, then 20.
		isMore = true;
		start += skipt;
		loadPage(start);
	}
}
