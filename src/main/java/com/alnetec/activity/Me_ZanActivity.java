/*
 * Holds the state of a paged list of likes, while its lifecycle and listener methods are native
 * and registered in the static block. Its package-private fields are read and written directly by
 * ZanListHandler, ZanListListener and ZanListRequest: start, skipt and limit drive paging,
 * isFlushing and isMore track the spinners, and zanslist receives parsed items before
 * zanListAdapter is notified.
 */
package com.alnetec.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import com.ali.fixHelper;
import com.easemob.chatuidemo.activity.BaseActivity;
import com.alnetec.avtivity.bean.Personal_ZanlistBeans;
import com.alnetec.shaishai.util.ZanListAdapter;
import com.alnetec.ui.XListView;

import java.util.ArrayList;

public class Me_ZanActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {
	private LinearLayout ll_title;
	XListView dianzanlistview;
	ArrayList<Personal_ZanlistBeans> zanslist;
	/**
	 * Chooses between the two endpoints in ZanListRequest.
	 */
	boolean isshaishai;
	Handler handler;
	String path;
	/**
	 * Load-more adds skipt to start; limit is sent as the page size.
	 */
	int skipt, limit;
	long NowTime;
	int start;
	/**
	 * Set by ZanListListener and cleared by ZanListHandler once a reply or a failure arrives.
	 */
	boolean isFlushing, isMore;
	ZanListAdapter zanListAdapter;

	// The method bodies are supplied natively through the hotfix helper.
	static {
		fixHelper.fixfunc(new int[]{7296, 7297, 7298, 7299, 7300, 7301, 7302, 7303});
	}

	@Override
	protected native void onCreate(Bundle savedInstanceState);
	native private void  initView();
	native private void  setOnclickListeners();
	native private void initData();
	native final void  mytest(int start);
	@Override
	public native void onItemClick(AdapterView<?> parent, View view, int position, long id) ;
	@Override
	public native void onClick(View v);
}
