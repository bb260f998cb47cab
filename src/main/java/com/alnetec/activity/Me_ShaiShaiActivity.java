/*
 * Shows a paged list of posts for the user id taken from getHXId, ten at a time, with
 * pull-to-refresh, load-more and removal of a post. onCreate calls findview, which binds the
 * adapter to listsb, and then initdata, which loads the first page and installs the pull listener.
 * loadPage fetches a page on a worker thread and posts the body to handler as what 2. The handler
 * parses the body into listsb, uses the page size to decide whether load-more stays enabled, and
 * stops the spinners named by isFlushing and isMore. requestId is bumped on each refresh, so
 * answers from earlier requests are dropped.
 */
package com.alnetec.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.easemob.chatuidemo.DemoApplication;
import com.easemob.chatuidemo.activity.BaseActivity;
import com.alnetec.shaishai.util.SaisaiAdapter;
import com.google.gson.Gson;
import com.renrizo.HttpUtil.HeadHttpUtils;
import com.renrizo.HttpUtil.HttpUtil;
import com.renrizo.activity.R;
import com.alnetec.avtivity.bean.ShaiBeanAgain;
import com.alnetec.ui.XListView;
import com.alnetec.util.DateUtil;
import com.alnetec.util.Path;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 个人秀页面
 */
public class Me_ShaiShaiActivity extends BaseActivity implements View.OnClickListener {
	private ImageView resever;
	private XListView shaishaipersonlistview;
	private SaisaiAdapter saiadapter;
	private long Now_time;
	private String username;
	/**
	 * Backing list shared with saiadapter; rows only change on screen after notifyDataSetChanged
	 * is called.
	 */
	ArrayList<ShaiBeanAgain> listsb = new ArrayList<ShaiBeanAgain>();
	private boolean isFlushing = false;;
	private boolean isMore = false;
	/**
	 * start is the skip offset sent to the server; skipt is the step load-more adds to it,
	 * matching the limit=10 in the request URL.
	 */
	private int start = 0, skipt = 10;
	/**
	 * Generation counter: loadPage tags its reply with the value current at call time. If request
	 * 0 is still in flight when a refresh raises this to 1, its late reply carries arg1 0 and is
	 * ignored.
	 */
	private int requestId = 0;
	/**
	 * Index into listsb that case 0 removes on success, so it must be set before that message
	 * arrives.
	 */
	private int deleteposition;
	private Handler handler = new Handler() {
		// Kept on the handler, so it holds the size of the last parsed page between messages.
		private int listssSize;
		public void handleMessage(android.os.Message msg) {
			switch (msg.what) {
			case 0:
				String deletesave=(String) msg.obj;
				Log.e("", "isdelete"+deletesave);
				try {
					JSONObject object=new JSONObject(deletesave);
					// Only status 200 counts as deleted; any other status leaves the list
					// unchanged.
					if(object.getInt("status")==200){
						Toast.makeText(Me_ShaiShaiActivity.this, "删除成功！", Toast.LENGTH_SHORT).show();
						// Removing by index shifts every later item down by one.
						listsb.remove(deleteposition);
						saiadapter.notifyDataSetChanged();
					}else{
						Toast.makeText(Me_ShaiShaiActivity.this, "未删除！", Toast.LENGTH_SHORT).show();
					}
					
				} catch (JSONException e) {
					e.printStackTrace();
				}
				break;
			// End of data or request failure: both spinners stop and load-more is switched off
			// until a full page arrives again.
			case 1:
				Toast.makeText(getApplicationContext(), "没数据了！",
						Toast.LENGTH_SHORT).show();
				shaishaipersonlistview.stopRefresh();
				shaishaipersonlistview.stopLoadMore();
				shaishaipersonlistview.setPullLoadEnable(false);
				isMore = false;
				isFlushing = false;
				break;
			case 2:
			
				// Drops replies that began before the latest refresh.
				if (msg.arg1 != requestId) {
					break;
				}
				String data = (String) msg.obj;
				 if(data!=null){
					try {
						JSONArray jsonArray = new JSONArray(data);
						listssSize = jsonArray.length();
						// An empty array is handed to case 1, and this break leaves the switch, so
						// the spinner handling below is skipped here.
						if (listssSize == 0) {
							handler.sendEmptyMessage(1);
							break;
						}
						Gson gson = new Gson();
						// Each element is turned back into a string and mapped to a bean by Gson,
						// then appended after the rows already loaded.
						for (int i = 0; i < listssSize; i++) {
							ShaiBeanAgain shaishaibean = new ShaiBeanAgain();
							shaishaibean = gson.fromJson(jsonArray.get(i)
									.toString(), ShaiBeanAgain.class);
							listsb.add(shaishaibean);
						}
						
						Log.e("", "shaiagin_string"+listsb.toString());
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
				
				// A full page of 10 means more may follow; a page of 7, for example, turns
				// load-more off.
				if (listssSize >= 10) {
					shaishaipersonlistview.setPullLoadEnable(true);
				} else {
					shaishaipersonlistview.setPullLoadEnable(false);
				}
				if (isFlushing == true) {
					shaishaipersonlistview.stopRefresh();
					isFlushing = false;
				}
				if (isMore == true) {
					saiadapter.notifyDataSetChanged();
					shaishaipersonlistview.stopLoadMore();
					isMore = false;
				}
				// Runs for every accepted page, so rows appear even when neither flag is set, as
				// on the first load.
				saiadapter.notifyDataSetChanged();
				break;
			}
		};
	};

	protected void onCreate(Bundle savedInstanceState) {
		setTopBackground();
		setContentView(R.layout.me_saisai_listview);
		super.onCreate(savedInstanceState);
		username = DemoApplication.getInstance().getHXId();
		Log.e("", "username"+username);
		// findview has to run first, because initdata and the handler use the list view and the
		// adapter it creates.
		findview();
		initdata();
	}

	private void initdata() {
		start = 0;
		Now_time = System.currentTimeMillis();
		loadPage(start);
		shaishaipersonlistview
				.setXListViewListener(new XListView.IXListViewListener() {
					@Override
					public void onRefresh() {
						// Without a network, message 1 stops the refresh spinner that the pull
						// just started.
						if (!HttpUtil.checkNet(Me_ShaiShaiActivity.this)) {
							shaishaipersonlistview
									.setRefreshTime(getResources().getString(
											R.string.isnot_connect_net));
							handler.sendEmptyMessage(1);
						} else {
							// The id is bumped before the list is cleared, so no older reply can
							// refill it.
							requestId++;
							if (listsb != null) {
								listsb.clear();
								saiadapter.notifyDataSetChanged();
							}
							start = 0;
							Now_time = System.currentTimeMillis();
							shaishaipersonlistview.setRefreshTime(DateUtil
									.getSimpleDateFormat().format(new Date()));
							isFlushing = true;
							loadPage(start);
						}
					}

					@Override
					public void onLoadMore() {
						// Advances the offset 0, 10, 20 and so on. requestId is not bumped here,
						// so the reply counts as part of the current generation.
						isMore = true;
						start += skipt;
						loadPage(start);
					}
				});
	}

	private void findview() {
		resever = (ImageView) findViewById(R.id.reseve);
		shaishaipersonlistview = (XListView) findViewById(R.id.me_shaishailistview);
		shaishaipersonlistview.setPullRefreshEnable(true);

		resever.setOnClickListener(this);

		// The screen size is passed to the adapter together with the shared list and the list
		// view.
		Display mdisp = getWindowManager().getDefaultDisplay();
		int mdispWidth = mdisp.getWidth();
		int mdispHeifht = mdisp.getHeight();
		saiadapter = new SaisaiAdapter(this, listsb, shaishaipersonlistview,
				mdispWidth, mdispHeifht, false);
		shaishaipersonlistview.setAdapter(saiadapter);
	}



	/**
	 * Runs the request on a worker thread and hands the body to the handler as what 2. A null body
	 * posts nothing, so isFlushing and isMore stay set. An IOException posts what 1.
	 */
	private void loadPage(final int start) {
		// The id is captured on the calling thread before the thread starts, so a later refresh
		// can't change the tag of this request.
		final int id = requestId;
		new Thread() {
			public void run() {
				try {
					// Every request asks for at most 10 items, starting from offset start and
					// ending now. The third page, for example, sends skip=20.
					String path = Path.shais_list
							+ "?login="
							+ DemoApplication.getInstance().getUserName()
							+ "&isall=true"
							+"&otherusername="
							+ username
							+ "&access_token="
							+ DemoApplication.getInstance().getToken()
							+ "&start_time=0&end_time="
							+ System.currentTimeMillis() + "&limit=10"
							+ "&skip=" + start;
					String other_person = HeadHttpUtils.getEntity(path,
							Me_ShaiShaiActivity.this);

					Log.e("shaishai person", "other_person = " + other_person);
					if (other_person != null) {
						Message myutest = new Message();
						myutest.what = 2;
						myutest.obj = other_person;
						myutest.arg1 = id;
						// handler was created on the thread that built the activity, so parsing
						// and view updates run there rather than on this worker.
						handler.sendMessage(myutest);
					}

				} catch (IOException e) {
					e.printStackTrace();
					// Ends with case 1, which also shows the "no more data" toast.
					handler.sendEmptyMessage(1);
				}
			};
		}.start();

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.reseve:
			finish();
			break;
		
		}
	}

}
