/*
 * Shows push messages in a pull-to-refresh list. Worker threads started by loadPage append to
 * list_bean through handler, while JpushActivity$2 and JpushActivity$5 set the shared paging
 * fields and mode flags before each call.
 */
package com.alnetec.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import com.easemob.chatuidemo.activity.BaseActivity;
import com.renrizo.activity.R;
import com.alnetec.avtivity.bean.JpushListBean;
import com.alnetec.shaishai.util.JpushAdapter;
import com.alnetec.ui.XListView;

import java.util.ArrayList;

public class JpushActivity extends BaseActivity implements View.OnClickListener{
	
	XListView push_list;
	private ImageView jpush_reset;
	View tv;
	JpushAdapter pushadapter;
	
	ArrayList<JpushListBean> list_bean;
	boolean isFlushing;
	boolean isMore;
	/**
	 * When set, the next worker outside history mode sends message 8 instead of querying; the
	 * worker then clears it.
	 */
	boolean isZoor;
	boolean ishostory;
	
	long Now_time;
	
	int skipt = 10;
	int start;
	/**
	 * Raised by each refresh; workers keep the value from their creation and append only if it
	 * still matches.
	 */
	int requestId;
	int limit = 10;
	int startmax;
	int newscount;
	int othercount;
	
	/**
	 * Built during construction on the UI thread, so its messages and posted runnables run there.
	 */
	Handler handler=new JpushActivity$1(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initView();
		initData();
	}
	
	@Override
	protected void onDestroy() {
		JpushAPI.getInstance().dismiss();
		JpushAPI.getInstance().addinitstate(false);
		super.onDestroy();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	private void initView() {
		setContentView(R.layout.activity_jpush);
		push_list=(XListView) findViewById(R.id.xlistview_jpush);
		jpush_reset=(ImageView) findViewById(R.id.jpush_reset);
		jpush_reset.setOnClickListener(this);
	}
	
	private void initData() {
		list_bean=new ArrayList<JpushListBean>();
		pushadapter=new JpushAdapter(list_bean, JpushActivity.this);
		push_list.setAdapter(pushadapter);
		// The first query goes out before the item and pull listeners are attached. start has not
		// been assigned yet, so it is 0; like a refresh, it asks for what came up to now.
		Now_time = System.currentTimeMillis();
		loadPage(start);
		push_list.setOnItemClickListener(new JpushActivity$3(this));
		push_list.setXListViewListener(new JpushActivity$2(this));
	}
	/**
	 *查询推送数据 
	 */
	final void loadPage(final int start){
		new Thread(new JpushActivity$4(this, start)).start();
	}
	final void addView(){
		// Returns early once the list has more than one footer, so repeated calls neither stack
		// the history footer nor reread the counts.
		if(push_list.getFooterViewsCount()>1){
			return;
		}
		tv = getLayoutInflater().inflate(R.layout.push_other_layout,
				null);
		newscount = jpush_public.linestate.getInt(jpush_public.line_new, 0);
		othercount = jpush_public.linestate.getInt(jpush_public.line_other, 0);
		// startmax is the skip at which paging switches to the othercount remainder; 12 new plus 3
		// other gives 15.
		startmax = newscount + othercount;

		// 底部的查看历史消息按钮
		tv.findViewById(R.id.push_look_other).setVisibility(
				View.VISIBLE);
		tv.findViewById(R.id.push_look_other).setOnClickListener(
				new JpushActivity$5(this));
		
		push_list.addFooterView(tv, null, false);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.jpush_reset:
			// Dismisses the JpushAPI instance, then calls initialSDK with this activity to set it
			// up again.
			JpushAPI.getInstance().dismiss();
			JpushAPI.getInstance().initialSDK(this);
			break;


		default:
			break;
		}
	}
}
