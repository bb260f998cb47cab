/*
 * Shows a nearby feed that depends on a location broadcast. The broadcast receiver stores
 * longitude, latitude and address. Each page load starts an AsyncTask that waits for those values,
 * requests one page of up to 10 items from Path.shais_nearby at the current offset, and caches the
 * raw JSON and offset in DemoApplication. The JSON string goes to the handler on the main thread.
 * The handler parses it with Gson into ShaiBeanAgain rows in listsb, which the adapter displays.
 * The refresh and load-more callbacks and reflushShaiShai all go through loadPage.
 */
package com.alnetec.shaishai.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.easemob.chatuidemo.DemoApplication;
import com.google.gson.Gson;
import com.renrizo.HttpUtil.HeadHttpUtils;
import com.renrizo.HttpUtil.HttpUtil;
import com.renrizo.activity.R;
import com.alnetec.activity.ShaiShaiLocationActivity;
import com.alnetec.avtivity.bean.ShaiBeanAgain;
import com.alnetec.shaishai.util.SaisaiAdapter;
import com.alnetec.ui.XListView;
import com.alnetec.util.DateUtil;
import com.alnetec.util.Path;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Date;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;

public class FujinFragmet extends Fragment implements AdapterView.OnItemClickListener {

	public XListView lv_listview_guanzhu;
	private SaisaiAdapter saiadapter;

	/**
	 * Offset of the last page requested. It is sent as the skip parameter.
	 */
	private int start = 0;
	/**
	 * Step added to start on load-more. It equals the limit of 10 in the request URL, so offsets
	 * go 0, 10, 20.
	 */
	private int skipt = 10;
	/**
	 * isFirst lets the first load run once. Whichever of onCreateView and onStart runs it first
	 * sets the flag to false.
	 */
	private boolean isFlushing = false, isMore = false ,isFirst=true;
	long Now_time;
	Map<String, String> mapss = null;
	ArrayList<Map<String, String>> listss = null;
	/**
	 * The adapter is given this same list, so changes here followed by notifyDataSetChanged update
	 * the rows shown.
	 */
	ArrayList<ShaiBeanAgain> listsb = new ArrayList<ShaiBeanAgain>();
	/**
	 * These fields are volatile because the receiver writes them on the main thread and the task's
	 * background thread reads them.
	 */
	protected volatile String longitude;
	protected volatile String latitude;
	protected volatile String addrStr;
	/**
	 * Set in onDestroy so that tasks still waiting for a location stop polling and send nothing.
	 */
	private volatile boolean destroyed = false;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ShaiShaiLocationActivity sssa = new ShaiShaiLocationActivity(getActivity());
		// Location fields stay null until an intent on "com.alnetec.fdj" arrives. The receiver is
		// unregistered in onDestroy.
		getActivity().registerReceiver(receiver, new IntentFilter("com.alnetec.fdj"));
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = View.inflate(getActivity(), R.layout.activity_show2, null);
		lv_listview_guanzhu = (XListView) view.findViewById(R.id.show_list);
		lv_listview_guanzhu.setPullRefreshEnable(true);
		ViewGroup parent = (ViewGroup) view.getParent();
		if (parent != null) {
			parent.removeView(view);
		}
		// The screen width and height in pixels are passed to the adapter.
		Display display = getActivity().getWindowManager().getDefaultDisplay();
		int width = display.getWidth();
		int height = display.getHeight();
		saiadapter = new SaisaiAdapter(getActivity(), listsb, lv_listview_guanzhu, width, height, true);
		lv_listview_guanzhu.setOnItemClickListener(this);
		lv_listview_guanzhu.setAdapter(saiadapter);
		// Restores the offset of the last cached page, so a following load-more continues after
		// it.
		start=DemoApplication.getInstance().getfjPart();
			lv_listview_guanzhu.setXListViewListener(new XListView.IXListViewListener() {
				@Override
				public void onRefresh() {
						// When offline, message 2 stops both indicators and turns off load-more
						// instead of starting a request.
						if (HttpUtil.checkNet(getActivity())) {
							start = 0;
							Now_time = System.currentTimeMillis();
							lv_listview_guanzhu.setRefreshTime(DateUtil.getSimpleDateFormat().format(new Date()));
							isFlushing = true;
							loadPage(start);
						} else {
							lv_listview_guanzhu.setRefreshTime(getResources().getString(R.string.isnot_connect_net));
							handler.sendEmptyMessage(2);
						}
				}

				@Override
				public void onLoadMore() {
						if (HttpUtil.checkNet(getActivity())) {
							isMore = true;
							start = start + skipt;
							loadPage(start);
						} else {
							lv_listview_guanzhu.setRefreshTime(getResources().getString(R.string.isnot_connect_net));
							handler.sendEmptyMessage(2);
						}
				}
			});
			// Replays the last cached page at once. listsb is cleared only when a cache exists, so
			// the replayed rows are not added to stale ones. A null cache reaches the handler,
			// which ignores it.
			Message message=Message.obtain();
			message.what=1;
			message.obj=DemoApplication.getInstance().getfjJson();
			if (message.obj != null) listsb.clear();
			handler.sendMessage(message);
			// The request starts from offset 0 whatever the cached offset was. The handler
			// replaces the rows when that first page arrives.
			if(isFirst){
				start = 0;
				Now_time = System.currentTimeMillis();
				loadPage(start);
				isFirst=false;
			}
			return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public void onStart() {
		super.onStart();
		// Runs only if onCreateView has not already made the first load.
		if(isFirst){
			start = 0;
			Now_time = System.currentTimeMillis();
			loadPage(start);
			isFirst=false;
		}
	}

	private void loadPage(int start) {
		// Creates a new task per call, so overlapping requests can each append a page. The task
		// waits for the location, so it runs on the pool rather than the app's one serial thread.
		UpdateTextTask task = new UpdateTextTask(getActivity());
		task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, start);
	}

	class UpdateTextTask extends AsyncTask<Integer, Integer, Integer> {
		Context context;

		UpdateTextTask(Context context) {
			this.context = context;
		}
		@Override
		protected Integer doInBackground(Integer...params) {
			// Wait until the location broadcast has delivered a position
			while((longitude==null||latitude==null||addrStr==null)&&!destroyed){try {
				// Polls every 10 seconds. No request is sent until all three values are non-null,
				// and the task waits until the fragment is destroyed if they stay null.
				Thread.sleep(10000);
				} catch (InterruptedException e) {
				e.printStackTrace();
				}
				
			}
			// After destruction the task returns without a request, and the handler gets no
			// message from it.
			if (destroyed) return null;
			try {
				// Longitude, latitude and address are URL-encoded as UTF-8. Login and access_token
				// are appended as they are. skip is the offset passed to loadPage.
				String url = Path.shais_nearby + "" + "?"+"isall=true&"+"login="+DemoApplication.getInstance().getUserName()+"&" +"access_token="
				+DemoApplication.getInstance().getToken()+"&"+"lon="+URLEncoder.encode(longitude, "UTF-8")+"&"+"lat="+URLEncoder.encode(latitude, "UTF-8")+"&"+"location="+URLEncoder.encode(addrStr, "UTF-8")+"&"+"distance=50km"+"&"+"limit=10"+"&"+"skip="+params[0];
				String data = HeadHttpUtils.getEntity(url,getActivity());
				Message message=Message.obtain();
				message.what=1;
				message.obj=data;
				// Only the latest page and its offset are cached. For example, after loading skip
				// 20, a recreated view replays rows 20 to 29 with start at 20.
				DemoApplication.getInstance().setfjJson(data);
				DemoApplication.getInstance().setfjPart(params[0]);
				// A first page replaces the rows shown, the cached page among them.
				if (params[0] == 0) isFlushing = true;
				handler.sendMessage(message);
			} catch (IOException e) {
				// On IOException the failure message is posted, so the refresh and load-more
				// indicators are stopped.
				e.printStackTrace();
				handler.sendEmptyMessage(2);
			}
			
			return null;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
	}

	private Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:
				// 加载数据
					String data = (String) msg.obj;
					if (data != null) {
					try {
						JSONArray jsonArray = new JSONArray(data);
						int listssSize = jsonArray.length();
						// An empty array becomes message 2, which stops the indicators and turns
						// off load-more.
						if (listssSize == 0) {
						handler.sendEmptyMessage(2);
						break;
						}
						// On refresh the old rows are dropped before the new page is appended, so
						// the page replaces them.
						if (isFlushing) {
						if (listsb != null) {
								listsb.clear();
							}
						}
						Gson gson = new Gson();
						for (int i = 0; i < listssSize; i++) {
							ShaiBeanAgain shaishaibean = new ShaiBeanAgain();
							// Gson maps each array element's JSON fields onto ShaiBeanAgain by
							// field name.
							shaishaibean = gson.fromJson(jsonArray.get(i).toString(),ShaiBeanAgain.class);
							listsb.add(shaishaibean);
						}
						// A full page of 10 or more keeps load-more enabled. A shorter page, for
						// example 7 items, is taken as the end and disables it.
						if (listssSize >= 10) {
						lv_listview_guanzhu.setPullLoadEnable(true);
						} else {
						lv_listview_guanzhu.setPullLoadEnable(false);
						}
						if (isFlushing) {
						lv_listview_guanzhu.stopRefresh();
						isFlushing = false;
						}
						if (isMore) {
						lv_listview_guanzhu.stopLoadMore();
						isMore = false;
						}
						saiadapter.notifyDataSetChanged();
					} catch (JSONException e) {
					e.printStackTrace();
					}
					}
				break;
			case 2:
				// 网络连接失败
					lv_listview_guanzhu.setPullLoadEnable(false);
					lv_listview_guanzhu.stopRefresh();
					lv_listview_guanzhu.stopLoadMore();
					isMore = false;
					isFlushing = false;
				break;

			default:
				break;
			}
		}
	};

	/**
	 * Each broadcast overwrites all three values. A missing extra gives null, which keeps waiting
	 * tasks polling.
	 */
	private BroadcastReceiver receiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
				longitude = intent.getStringExtra("longitude");
				latitude = intent.getStringExtra("latitude");
				addrStr = intent.getStringExtra("addrStr");
		}
	};

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Tasks that are sleeping see the flag after their current wait of up to 10 seconds.
		destroyed = true;
		getActivity().unregisterReceiver(receiver);
	}
	/**
	 * Lets callers force a reload from offset 0. The rows are cleared before the request, so the
	 * list stays empty until the page arrives. When offline it behaves like the listener's offline
	 * path.
	 */
	public void reflushShaiShai(){
		Log.e("", "刷新了");
		boolean isNet = HttpUtil.checkNet(getActivity());
		if (!isNet) {
			lv_listview_guanzhu.setRefreshTime(getResources().getString(R.string.isnot_connect_net));
			handler.sendEmptyMessage(2);
		}else{
			if(listsb!=null){
				listsb.clear();
			}
			start = 0;
			Now_time = System.currentTimeMillis();
			isFlushing = true;
			loadPage(start);
		}
		
	}
}
