/*
 * Shows one post's detail screen. It gives a ListView an inflated header view, reads the author
 * name and post id from the launching Intent, and hands both, with the screen width and that
 * header, to Load_ZW_Shai. Both the back arrow and the system back key clear the static
 * Load_ZW_Shai.tu before finishing.
 */
package com.alnetec.shaishai.detail;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.easemob.chatuidemo.activity.BaseActivity;
import com.renrizo.activity.R;
import com.alnetec.avtivity.bean.SaisaiBean;

import java.util.ArrayList;

public class ZWShaishai extends BaseActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTopBackground();
		setContentView(R.layout.zw_shaishai);
		initView();
		initData();
	}


	SSD_2_adapter ad1;// 适配器
	private ListView lv;

	private int start = 0;// 查询的起始位置
	private int skipt = 10;// 每次查询的个数
	private boolean isFlushing = false;// 当前是否正在刷新
	private boolean isMore = false;

	private int width;// 屏幕宽度
	private String nowtime;
	private SaisaiBean saisaiBean;
	private float Now_time;
	ArrayList<SaisaiBean> listsb = new ArrayList<SaisaiBean>();
	private View view;
	private String shai_username;
	private String shai_id;


	private Load_ZW_Shai load_ZW_Shai;
	private ImageView ssd_return;

	private void initView() {
		lv = (ListView) findViewById(R.id.ssd2v_listView2);
		ssd_return = (ImageView) findViewById(R.id.ssd_return);
		ssd_return.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Cleared before finish so the static collection does not carry into the next
				// detail screen.
				Load_ZW_Shai.tu.clear();
				finish();
			}
		});

		// Added in initView, before initData calls setAdapter, since older ListView versions
		// reject a header added after an adapter.
		view = View.inflate(this, R.layout.shaishai_list_imgitem, null);// 第一个条目（头部图片）
		lv.addHeaderView(view);
	}

	private String data0;

	private void initData() {
		shai_username = getIntent().getStringExtra("username");// 上一个界面传过来的用户名
		shai_id = getIntent().getStringExtra("shai_id");
		// Width in pixels from the default display, passed on to Load_ZW_Shai.
		width = this.getWindowManager().getDefaultDisplay().getWidth();// 获取屏幕宽度
		load_ZW_Shai = new Load_ZW_Shai(this, width, shai_username, shai_id, view);
		// The list gets no data adapter of its own; the header view handed to Load_ZW_Shai is what
		// it shows.
		lv.setAdapter(null);
	}

	@Override public void onBackPressed() {
		// Same cleanup as the back arrow, so both exits leave Load_ZW_Shai.tu empty.
		Load_ZW_Shai.tu.clear();
		finish();
	}
}
