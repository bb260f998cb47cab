/*
 * Applies background load results to a BaseFragment on the thread whose looper created this
 * handler. Message 1 carries the list of string maps built by BaseFragmentLoader. Each map becomes
 * a SaisaiBean appended to listsb, then the refresh or load-more indicator is stopped and the
 * adapter is notified. Message 2 signals an empty page: it shows a toast and stops both
 * indicators.
 */
package com.alnetec.shaishai.fragment;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import com.alnetec.avtivity.bean.SaisaiBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

class BaseFragmentHandler extends Handler {
	private final BaseFragment fragment;

	BaseFragmentHandler(BaseFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		// Rows are only appended here. A refresh gets a fresh list because
		// BaseFragmentListener.onRefresh clears listsb before it requests offset 0.
		case 1:
			new ArrayList<SaisaiBean>();
			List<Map<String, String>> list=(List<Map<String, String>>) msg.obj;
			for(int i=0;i<list.size();i++){
				fragment.saisaiBean=new SaisaiBean();
				// The same setters run once per key in the map, so the bean ends with the values
				// of a single pass. An empty map leaves a bean with its default fields, which is
				// still added.
				for(int j=0;j<list.get(i).size();j++){
					fragment.saisaiBean.setMessage(list.get(i).get("message"));
					fragment.saisaiBean.setImages(list.get(i).get("images"));
					fragment.saisaiBean.setZhuans(list.get(i).get("zhuans_count"));
					fragment.saisaiBean.setZans(list.get(i).get("zans_count"));
					fragment.saisaiBean.setPins(list.get(i).get("pins_count"));
					fragment.saisaiBean.setTime(list.get(i).get("created_at"));
					fragment.saisaiBean.setLocText(list.get(i).get("loctext"));
					fragment.saisaiBean.setNick(list.get(i).get("nick"));
					fragment.saisaiBean.setHeadurl(list.get(i).get("photo"));
					fragment.saisaiBean.setId(list.get(i).get("id"));
					// Boolean.parseBoolean yields true only for "true" in any letter case; null or
					// any other text gives false.
					fragment.saisaiBean.setIszan(Boolean.parseBoolean(list.get(i).get("is_zan")));
					fragment.saisaiBean.setIszhuan(Boolean.parseBoolean(list.get(i).get("is_zhuan")));
					fragment.saisaiBean.setUsername(list.get(i).get("username"));
				}
				fragment.listsb.add(fragment.saisaiBean);
			}
			if (fragment.isFlushing) {
				fragment.baselistView.stopRefresh();
				fragment.isFlushing = false;
			}
			// A load-more result stops the footer indicator and clears isMore, so the next
			// onLoadMore can set it again.
			if (fragment.isMore) {
				fragment.saiadapter.notifyDataSetChanged();
				fragment.baselistView.stopLoadMore();
				fragment.isMore = false;
			}
			fragment.saiadapter.notifyDataSetChanged();
			Log.e("home", "listsb = "+fragment.listsb);
			break;
		case 2:
			// 没有更多了
			Toast.makeText(fragment.getActivity(), "没有更多了", Toast.LENGTH_SHORT).show();
			// Both load-more and a pending refresh indicator are stopped here.
			if (fragment.isFlushing) {
				fragment.baselistView.stopRefresh();
				fragment.isFlushing = false;
			}
			fragment.baselistView.stopLoadMore();
			fragment.isMore = false;
			break;
		default:
			break;
		}
	}
}
