/*
 * Shows an "at me" list screen whose lifecycle, click handling and data loading are declared
 * native, so the Java shown holds only its state and a fixed two-row adapter. The package-visible
 * fields handler, zhuanadapter and zhuanlist are the hand-off points for ZhuanlistRunnable and
 * ZhuanlistHandler. The runnable posts a fetched string to handler, and ZhuanlistHandler appends
 * parsed beans to zhuanlist and then refreshes zhuanadapter. Those fields therefore have to be set
 * before either helper runs.
 */
package com.alnetec.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.ali.fixHelper;
import com.easemob.chatuidemo.activity.BaseActivity;
import com.renrizo.activity.R;
import com.alnetec.avtivity.bean.Personal_ZhuanslistBeans;
import com.alnetec.shaishai.util.ZhuanListAdapter;

import java.util.ArrayList;

public class AtMeActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener{

	private LinearLayout ll_title;
	private ListView atMe_listview;
	/**
	 * Package-visible so ZhuanlistRunnable can post its result here; if it is still null when that
	 * runnable sends, the send fails.
	 */
	Handler handler;
	ZhuanListAdapter zhuanadapter;
	/**
	 * Filled by ZhuanlistHandler, which adds to it and never clears it, so repeated fetches
	 * accumulate rows.
	 */
	ArrayList<Personal_ZhuanslistBeans> zhuanlist;
	static {
	    // Runs once when the class loads, before any instance is created, passing this fixed id
	    // list to fixHelper.fixfunc.
	    fixHelper.fixfunc(new int[]{2111, 2112, 2113, 2114, 2115, 2116, 2117, 2118});
	}
	 public AtMeActivity() {
	 }
	@Override
	public native void onClick(View v) ;

	@Override
	protected native  void onCreate(Bundle savedInstanceState);

	private native void initView();
	private native void setOnclickListeners();
	private native void initData();

	@Override
	public native void onItemClick(AdapterView<?> parent, View view, int position,
			long id);

	/**
	 * Reports two rows whatever data exists, and each row is the atme_item layout with no content
	 * bound to it.
	 */
	class MyListAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return 2;
		}

		@Override
		public Object getItem(int position) {
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// 每行加载 atme_item 布局
			View view = View.inflate(getApplicationContext(), R.layout.atme_item, null);

			// A new view is inflated on every call and convertView is ignored, so a recycled row
			// is never reused.
			return view;
		}

	}
	private native void mytest();
}
