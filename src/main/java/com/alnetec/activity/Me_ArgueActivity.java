/*
 * Lists the user's pin entries in a pull-to-refresh list and opens a detail screen for a tapped
 * one. Me_ArgueActivity$3 fetches pages on worker threads, Me_ArgueActivity$1 parses them into
 * pinslist on the UI thread, and Me_ArgueActivity$2 sets start, NowTime and requestId before each
 * new load.
 */
package com.alnetec.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import com.easemob.chatuidemo.activity.BaseActivity;
import com.renrizo.activity.R;
import com.alnetec.avtivity.bean.Personal_PinlistBeans;
import com.alnetec.shaishai.util.PinListAdapter;
import com.alnetec.ui.XListView;

import java.util.ArrayList;

public class Me_ArgueActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener{

	private LinearLayout ll_title;
	XListView argueListview;
	ArrayList<Personal_PinlistBeans> pinslist;
	PinListAdapter pinListAdapter;
	long NowTime;
	int skipt = 10;// 每次数据递增的条数
	int start;// 请求数据的起始位置
	/**
	 * Raised on each refresh so that results from older loads can be told apart and dropped.
	 */
	int requestId;
	int limit = 10;// 每次请求的数据条数

	boolean isMore;
	boolean isFlushing;// 判断是否刷新

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initView();
		initData();
		setOnclickListeners();
	}

	private void setOnclickListeners() {
		ll_title.setOnClickListener(this);
		argueListview.setOnItemClickListener(this);
		argueListview.setXListViewListener(new Me_ArgueActivity$2(this));
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Intent intent=new Intent(this,AragueDetailActivity.class);
		Log.e("info", "position::::"+id+"pinslist:::"+pinslist);
		// The row id, not the position, indexes pinslist, so the adapter's item id must equal the
		// row's list index.
		Personal_PinlistBeans bean=pinslist.get((int) (id));
		// The bean itself goes into the extra, so Personal_PinlistBeans must be Serializable or
		// Parcelable for putExtra to accept it.
		intent.putExtra("data_info", bean);
		intent.putExtra("pin", "pin");
		startActivity(intent);
	}
		
	private void initData() {
		pinslist=new ArrayList<Personal_PinlistBeans>();
		pinListAdapter=new PinListAdapter(pinslist,Me_ArgueActivity.this);
		argueListview.setAdapter(pinListAdapter);
		// The first load runs with start at 0, before setOnclickListeners attaches the pull
		// listener. Like a refresh, it lists what was made up to now.
		NowTime = System.currentTimeMillis();
		loadPage(start);
	}
    /**
     * Declared after initData in the source, but field initializers run at construction, so
     * handler exists before onCreate starts the first load.
     */
    Handler handler=new Me_ArgueActivity$1(this);

	final void loadPage(final int start) {
		new Thread(new Me_ArgueActivity$3(this, start)).start();
	
	}

	private void initView() {
		setContentView(R.layout.activity_my_argue);
		ll_title = (LinearLayout) findViewById(R.id.ll_title);
		argueListview=(XListView) findViewById(R.id.list_argue);
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ll_title:
			finish();
			break;
		default:
			break;
		}
	}

}
