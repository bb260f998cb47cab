/*
 * Shows the signed-in user's followed accounts in a pull-to-refresh XListView, ten per page, with
 * keyword search and long-press unfollow. Worker threads only fetch a response string and post it
 * to handler, so gF_list and the adapter change on the main thread. Each request carries the
 * requestId current when it starts; refresh and search bump that counter and clear the list, and
 * handler drops older replies. A what-1 message with status 200 removes the row at deleteposition.
 */
package com.alnetec.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.easemob.chatuidemo.DemoApplication;
import com.easemob.chatuidemo.activity.BaseActivity;
import com.google.gson.Gson;
import com.renrizo.HttpUtil.HeadHttpUtils;
import com.renrizo.HttpUtil.HttpUtil;
import com.renrizo.activity.R;
import com.alnetec.avtivity.bean.Fensi_Guanzhu_Bean.FG_data;
import com.alnetec.ui.XListView;
import com.alnetec.util.DateUtil;
import com.alnetec.util.Path;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Me_GuanZhuActivity extends BaseActivity implements View.OnClickListener{
	private LinearLayout ll_title;
	private EditText query;
	private TextView search;
	private EditText et_query;
	private XListView me_guanzhu_listview;
	private ArrayList<FG_data> gF_list =  new ArrayList<FG_data>();
	private Fen_Guan_adapter adapter;
	/**
	 * Skip offset sent with each page; onLoadMore adds skipt, so successive pages ask for skip 0,
	 * 10, 20.
	 */
	private int start = 0;
	private int skipt = 10;
	/**
	 * isFlushing and isMore record which indicator, refresh or load-more, a pending page must
	 * stop; handler cases 0 and 2 clear them.
	 */
	private boolean isFlushing = false;
	private boolean isMore = false;
	/**
	 * Generation counter for requests: a refresh moving it from 0 to 1 makes handler ignore a late
	 * page tagged 0.
	 */
	private int requestId = 0;
	private String keywords = "0";
	private long Now_time;
	private String text;
	/**
	 * Index into gF_list of the row to unfollow, written by GuanZhuLongClickListener and read when
	 * a what-1 reply arrives.
	 */
	int deleteposition;
	
	/**
	 * Built on the main thread with no looper argument, so messages are handled there; what 0
	 * carries a JSON array of FG_data, what 1 a JSON object with a status.
	 */
	private Handler  handler = new Handler(){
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
					// An empty page ends paging; the break leaves the switch, so the adapter is
					// not notified, the list being unchanged.
					if(zans_length == 0){
						me_guanzhu_listview.setPullLoadEnable(false);
						me_guanzhu_listview.stopRefresh();
						me_guanzhu_listview.stopLoadMore();
						isMore = false;
						isFlushing = false;
						break;
					}
					else{
						for (int i = 0; i < zans_length; i++) {
							String json = zans_array.get(i).toString();
							FG_data data = gson.fromJson(json, FG_data.class);
							gF_list.add(data);
						}
						// Ten items fill a page, so more may follow; a page of 7 turns load-more
						// off.
						if(zans_length>=10){
							me_guanzhu_listview.setPullLoadEnable(true);	
						}
						else{
							me_guanzhu_listview.setPullLoadEnable(false);
						}
						Log.e("","savelsit_size:"+gF_list.size());
						if(isFlushing){
							me_guanzhu_listview.stopRefresh();
							isFlushing = false;
						}
						if(isMore){
							me_guanzhu_listview.stopLoadMore();
							isMore = false;
						}
					}
				} catch (JSONException e) {
					e.printStackTrace();
					// A parse error resets the indicators through case 2, and execution still
					// reaches the notify below.
					handler.sendEmptyMessage(2);
				}
				adapter.notifyDataSetChanged();
				break;
			case 1:
				String aa = (String) msg.obj;
				try {
					JSONObject fliterobj = new JSONObject(aa);
					int staus = fliterobj.getInt("status");
					// Only status 200 removes the row; any other status or a parse error leaves
					// the list as it was.
					if(200 == staus){
						Toast.makeText(getApplicationContext(),"已取消关注！", Toast.LENGTH_SHORT).show();
						gF_list.remove(deleteposition);
						adapter.notifyDataSetChanged();
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
				break;
			// Sent by onRefresh when there is no network, and when a page fails. It stops both
			// indicators and turns off load-more.
			case 2:
				me_guanzhu_listview.setPullLoadEnable(false);
				me_guanzhu_listview.stopRefresh();
				me_guanzhu_listview.stopLoadMore();
				isMore = false;
				isFlushing = false;
				break;
			default:
				break;
			}
		};
	};
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTopBackground();
		setContentView(R.layout.me_guanzhu);
		initView();
		setOnclickListeners();
		Now_time = System.currentTimeMillis();
		loadPage(0);
	} 

	
	private void loadPage(int start) {
		// The tag is read before the thread starts, so a refresh or search issued while this
		// request is in flight makes its reply stale.
		final int id = requestId;
		new Thread(new Runnable(){
			@Override
			public void run() {
				try {
					String url = Path.followinglist+"?login="+DemoApplication.getInstance().getUserName()+"&access_token="+DemoApplication.getInstance().getToken()+
							"&limit=10"+
							"&skip="+start;
					String personUrl = HeadHttpUtils.getEntity(url,Me_GuanZhuActivity.this);
					Log.e("personurl", personUrl);
					Log.e("url", "url:"+Path.followinglist);
					if(personUrl!=null){
						Message msg = Message.obtain();
						msg.what = 0;
						msg.obj = personUrl;
						msg.arg1 = id;
						handler.sendMessage(msg);
						Log.e("", "personUrl"+personUrl);
					}			
				} catch (Exception e) {
					e.printStackTrace();
					handler.sendEmptyMessage(2);
				}
			}			
		}).start();
	}
	private void setOnclickListeners() {
		ll_title.setOnClickListener(this);
		me_guanzhu_listview.setOnItemLongClickListener(new GuanZhuLongClickListener(this));
	}
	private void initView() {
		me_guanzhu_listview = (XListView) findViewById(R.id.me_guanzhu_listview);
		ll_title = (LinearLayout) findViewById(R.id.title);
		query = (EditText) findViewById(R.id.query);
		search = (TextView) findViewById(R.id.search);
		search.setOnClickListener(this);
		adapter = new Fen_Guan_adapter(gF_list,this);
		me_guanzhu_listview.setAdapter(adapter);
		me_guanzhu_listview.setPullRefreshEnable(true); 
		// Keeps text as the trimmed query and shows the search button only while that text is
		// non-empty.
		query.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				text = query.getText().toString().trim();
				if(!TextUtils.isEmpty(text)){
					search.setVisibility(View.VISIBLE);
				}else{
					search.setVisibility(View.GONE);
				}
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				
			}
			
			@Override
			public void afterTextChanged(Editable s) {
				
			}
		});
		me_guanzhu_listview.setXListViewListener(new XListView.IXListViewListener() {
			@Override
			public void onRefresh() {
				if(!HttpUtil.checkNet(Me_GuanZhuActivity.this)){//无网络
					me_guanzhu_listview.setRefreshTime(getResources().getString(R.string.isnot_connect_net));
					handler.sendEmptyMessage(2);
				 }else{
					 	// Bumping requestId before reloading makes any page still in flight stale,
					 	// so it cannot be appended after the clear.
					 	requestId++;
					 	if(gF_list != null){
					 		gF_list.clear();
					 		adapter.notifyDataSetChanged();
					 	}
					 	start = 0;				 	
					 	Now_time = System.currentTimeMillis();
					 	me_guanzhu_listview.setRefreshTime(DateUtil.getSimpleDateFormat().format(new Date()));
						keywords="";
					 	isFlushing = true;
					 	loadPage(start);
				 }
			}
			@Override
			public void onLoadMore() {
				// isMore lets handler stop the load-more indicator when the page arrives; from
				// start 10 this requests skip 20.
				isMore = true;
				start += skipt;
				loadPage(start);
			}
		});//自定义刷新
		me_guanzhu_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				Intent intent = new Intent(Me_GuanZhuActivity.this,ShaiShaiPersonActivity.class);
				intent.putExtra("username", gF_list.get(position-1).username);
				intent.putExtra("shai_id", gF_list.get(position-1).id);
				startActivity(intent);
			}
		});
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
			if (gF_list.size() != 0) {
				gF_list.clear();
				adapter.notifyDataSetChanged();
			}
			// keywords must be taken before the query is cleared, because clearing fires
			// onTextChanged, which resets text to an empty string and hides the search button.
			keywords = text;
			newmytest(start);
			query.getText().clear();
			break;
		default:
			break;
		}
		
	}

	/**
	 * Fetches followed accounts matching keywords, URL-encoded as UTF-8, with no paging
	 * parameters, and posts the reply as a what-0 message tagged with the current requestId, so
	 * handler appends it like a page.
	 */
	private void newmytest(int start) {
		gF_list.clear();
		final int id = requestId;
		new Thread(new Runnable(){
			@Override
			public void run() {
				try {
					String url = Path.followingsearch+"?login="+DemoApplication.getInstance().getUserName()+"&access_token="+DemoApplication.getInstance().getToken()+
							"&keywords="+URLEncoder.encode(keywords, "UTF-8");
					String personUrl = HeadHttpUtils.getEntity(url,Me_GuanZhuActivity.this);
					Log.e("personurl", personUrl);
					Log.e("url", "url:"+Path.followingsearch);
					if(personUrl!=null){
						Message msg = Message.obtain();
						msg.what = 0;
						msg.obj = personUrl;
						msg.arg1 = id;
						handler.sendMessage(msg);
						Log.e("", "personUrl"+personUrl);
					}			
				} catch (Exception e) {
					e.printStackTrace();
				}
			}			
		}).start();
	}

}
