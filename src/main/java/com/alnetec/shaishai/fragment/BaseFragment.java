/*
 * Holds the list-feed state that BaseFragmentHandler, BaseFragmentListener and BaseFragmentLoader
 * read and write through package-private fields: the list view, paging offset and step, refresh
 * and load-more flags, parsed rows and the adapter. Its lifecycle overrides only call the
 * superclass.
 */
package com.alnetec.shaishai.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alnetec.avtivity.bean.SaisaiBean;
import com.alnetec.shaishai.util.SaisaiAdapter;
import com.alnetec.ui.XListView;

import java.util.ArrayList;
import java.util.Map;

public class BaseFragment extends Fragment {
	public XListView baselistView;
	SaisaiBean saisaiBean;
	boolean isFlushing,isMore;
	long Now_time;
	Handler handler;
	public String base_pathurl;
	Map<String,String> mapss;
	ArrayList<Map<String,String>> listss;
	ArrayList<SaisaiBean>listsb;
	/**
	 * Offset of the next page request. BaseFragmentListener resets it to 0 on refresh and adds
	 * skipt to it on load-more.
	 */
	int start ;
	int skipt;
	SaisaiAdapter saiadapter;
	/**
	 * Selects what BaseFragmentLoader fetches; only the value 1 leads to a request there.
	 */
	int index;
	
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return super.onCreateView(inflater, container, savedInstanceState);
	}
	
	@Override
	public void onActivityCreated( Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}
	
	public void getindex(int index){}
	public String getGuanZhuURL(){
		return null;
	}	
	 final void mytesk(int start){
	}
}
