/*
 * Fragment that lists hot entries in an XListView backed by a SaisaiAdapter over listsb.
 * onCreateView builds the list, takes a starting offset from DemoApplication and queues the cached
 * JSON to the handler as message 1. onStart then loads from offset 0, but only on the first start.
 * Each load runs HotFragmet$3 on a new thread. The handler and listeners reach start, skipt,
 * isFlushing, isMore, the list and the adapter through the static access$ methods.
 */
package com.alnetec.shaishai.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.easemob.chatuidemo.DemoApplication;
import com.renrizo.activity.R;
import com.alnetec.avtivity.bean.ShaiBeanAgain;
import com.alnetec.shaishai.util.SaisaiAdapter;
import com.alnetec.ui.XListView;

import java.util.ArrayList;
import java.util.Map;

/**
 * 热门 frgment
 */
public class HotFragmet extends Fragment implements AdapterView.OnItemClickListener {

	private boolean DEBUG = false;
	private XListView lv_listview_guanzhu;
 
	 
	private int start = 0;//开始查询的位置
	private int skipt = 10;//每页查询的数量
	private SaisaiAdapter saiadapter;
	private boolean isFlushing=false;//是否在刷新
	private boolean isMore=false;//是否正在加载更多
	long Now_time;
	private boolean isFirst=true;
	Map<String, String> mapss = null;
	/** 存放Map表 */
	ArrayList<Map<String, String>> listss = null;
	ArrayList<ShaiBeanAgain> listsb = new ArrayList<ShaiBeanAgain>();
	
	/**
	 * Created with the fragment, so it binds to the Looper of the thread that constructs it.
	 */
	private Handler handler = new HotFragmet$1(this);

	// Accessors used by the natively implemented handler, listener and task classes
	static Handler access$0(HotFragmet fragmet) {
		return fragmet.handler;
	}

	static boolean access$1(HotFragmet fragmet) {
		return fragmet.isFlushing;
	}

	static XListView access$2(HotFragmet fragmet) {
		return fragmet.lv_listview_guanzhu;
	}

	static void access$3(HotFragmet fragmet, boolean isFlushing) {
		fragmet.isFlushing = isFlushing;
	}

	static boolean access$4(HotFragmet fragmet) {
		return fragmet.isMore;
	}

	static void access$5(HotFragmet fragmet, boolean isMore) {
		fragmet.isMore = isMore;
	}

	static SaisaiAdapter access$6(HotFragmet fragmet) {
		return fragmet.saiadapter;
	}

	static void access$7(HotFragmet fragmet, int start) {
		fragmet.start = start;
	}

	static int access$8(HotFragmet fragmet) {
		return fragmet.start;
	}

	/**
	 * Lets helper classes start another load at a given offset through loadPage.
	 */
	static void access$9(HotFragmet fragmet, int start) {
		fragmet.loadPage(start);
	}

	static int access$10(HotFragmet fragmet) {
		return fragmet.skipt;
	}

	static boolean access$11(HotFragmet fragmet) {
		return fragmet.DEBUG;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = View.inflate(getActivity(), R.layout.activity_show1,
				null);
		lv_listview_guanzhu = (XListView) view.findViewById(R.id.show_list);
		lv_listview_guanzhu.setPullRefreshEnable(true);
		ViewGroup p = (ViewGroup) view.getParent();
		/* 获取屏幕宽高 */
		Display d = getActivity().getWindowManager().getDefaultDisplay();
		// Screen width and height in pixels go to SaisaiAdapter together with the list view and
		// the shared listsb.
		int winWidth = d.getWidth();
		int winHeight = d.getHeight();
		
		saiadapter = new SaisaiAdapter(getActivity(), listsb, lv_listview_guanzhu, winWidth, winHeight, true);
		
		lv_listview_guanzhu.setAdapter(saiadapter);
		
		lv_listview_guanzhu.setOnItemClickListener(this);
		
		// On the first creation onStart later resets this to 0, so the DemoApplication offset only
		// takes effect when the view is created again after the first start.
		start = DemoApplication.getInstance().getrmPart();
		lv_listview_guanzhu.setXListViewListener(new HotFragmet$2(this));
		
		 
		// sendMessage queues the message, so handleMessage runs after onCreateView returns and the
		// adapter is already attached.
		Message msgtager = Message.obtain();
		msgtager.what = 1;
		msgtager.obj = DemoApplication.getInstance().getrmJson();
		handler.sendMessage(msgtager);
		return view;
	}

	 

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
	}

	@Override
	public void onStart() {
		super.onStart();
		// isFirst makes this run once. Now_time is stamped and offset 0 is loaded only on the
		// first onStart; later starts, such as returning from another activity, load nothing here.
		if(isFirst){
			start=0;
			Now_time = System.currentTimeMillis();
			loadPage(start);
			isFirst=false;
		}
	}
	/**
	 * The parameter shadows the start field and its value is copied into HotFragmet$3, so a later
	 * change to the field does not affect a load already begun.
	 */
	private void loadPage(final int start) {
		new Thread(new HotFragmet$3(this, start)).start();
	}

}
