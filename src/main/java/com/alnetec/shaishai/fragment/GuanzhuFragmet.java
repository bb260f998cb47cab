/*
 * Shows the followed feed over listsb through a SaisaiAdapter. On view creation it restores the
 * cached offset from DemoApplication, installs GuanzhuFragmetListener and posts the cached JSON as
 * message 1 to its GuanzhuFragmetHandler. The first load runs once in onStart through mytesk,
 * which starts a new thread for a GuanzhuFragmetLoader holding the offset. reflushShaiShai clears
 * the rows and reloads from 0, or posts message 2 when offline.
 */
package com.alnetec.shaishai.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.easemob.chatuidemo.DemoApplication;
import com.renrizo.HttpUtil.HttpUtil;
import com.renrizo.activity.R;
import com.alnetec.avtivity.bean.ShaiBeanAgain;
import com.alnetec.shaishai.util.SaisaiAdapter;
import com.alnetec.ui.XListView;

import java.util.ArrayList;

public class GuanzhuFragmet extends Fragment {

	/**
	 * Static, so all instances share one reference, and each onCreateView call overwrites it.
	 */
	public static XListView lv_listview_guanzhu;
	private SaisaiAdapter saiadapter;
	private int start = 0;
	private int skipt = 10;
	private boolean isFlushing = false, isMore = false ,isFirst=true;
	long Now_time;
	private ArrayList<ShaiBeanAgain> listsb=new ArrayList<ShaiBeanAgain>();
	/**
	 * Created during field initialisation, so it is tied to the looper of the thread that
	 * constructs the fragment.
	 */
	private Handler handler=new GuanzhuFragmetHandler(this);
	@Override
	public View onCreateView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState) {
		View view = View.inflate(getActivity(), R.layout.activity_show, null);
		lv_listview_guanzhu = (XListView) view.findViewById(R.id.show_list);
		lv_listview_guanzhu.setPullRefreshEnable(true);
		ViewGroup parent = (ViewGroup) view.getParent();
		if (parent != null) {
			parent.removeView(view);
		}
		Display display = getActivity().getWindowManager().getDefaultDisplay();
		int width = display.getWidth();
		int height = display.getHeight();
		saiadapter=new SaisaiAdapter(getActivity(),listsb,lv_listview_guanzhu,width,height,true);
		lv_listview_guanzhu.setAdapter(saiadapter);
		start=DemoApplication.getInstance().getgzPart();
		lv_listview_guanzhu.setXListViewListener(new GuanzhuFragmetListener(GuanzhuFragmet.this));
		Message message=Message.obtain();
		message.what=1;
		// The cached JSON is posted without clearing listsb first.
		message.obj=DemoApplication.getInstance().getgzJson();
		handler.sendMessage(message);
		return view;
	}

	
	
	@Override
	public void onStart() {
		super.onStart();
		if(isFirst){
			start = 0;
			Now_time = System.currentTimeMillis();
			mytesk(start);
			isFirst=false;
		}
	}



	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	/**
	 * Each call starts a new thread that receives the fragment and the offset.
	 */
	public void mytesk(int start){
		new Thread(new GuanzhuFragmetLoader(this, start)).start();
	}

	@Override
	public void onResume() {
		super.onResume();
	}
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
			mytesk(start);
		}
		
	}
}
