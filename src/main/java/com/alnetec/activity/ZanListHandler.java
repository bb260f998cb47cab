/*
 * Handles the results of Me_ZanActivity's likes requests by writing directly into the activity's
 * package-private fields. Message 0 carries a JSON array: each element is mapped to a
 * Personal_ZanlistBeans and appended to zanslist, load-more is enabled only for a full page of 10,
 * the active spinner is stopped and the adapter is notified. Message 7 and JSON errors both stop
 * loading and clear the flags.
 */
package com.alnetec.activity;

import android.os.Handler;
import android.os.Message;

import com.google.gson.Gson;
import com.alnetec.avtivity.bean.Personal_ZanlistBeans;

import org.json.JSONArray;
import org.json.JSONException;

class ZanListHandler extends Handler {
	final Me_ZanActivity activity;
	ZanListHandler(Me_ZanActivity activity){
		this.activity=activity;
	}
	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case 0:
			String zanArray=(String) msg.obj;
			Gson gson = new Gson();
			JSONArray zans_array;
			try {
				zans_array = new JSONArray(zanArray);
				int zans_length=zans_array.length();
				for(int i=0;i<zans_length;i++){
					String json=zans_array.get(i).toString();
					Personal_ZanlistBeans data=gson.fromJson(json, Personal_ZanlistBeans.class);
					activity.zanslist.add(data);
				}
				
				// A page of 10 or more keeps load-more on; a page of 4, for example, turns it off.
				if(zans_length>=10){
					activity.dianzanlistview.setPullLoadEnable(true);
				}else{
					activity.dianzanlistview.setPullLoadEnable(false);
				}
				if (activity.isFlushing == true) {
					activity.dianzanlistview.stopRefresh();
					activity.isFlushing = false;
				}
				if (activity.isMore == true) {
					activity.dianzanlistview.stopLoadMore();
					activity.isMore = false;
				}
				activity.zanListAdapter.notifyDataSetChanged();
			} catch (JSONException e) {
				e.printStackTrace();
				activity.dianzanlistview.stopRefresh();
				activity.dianzanlistview.stopLoadMore();
				activity.isMore = false;
				activity.isFlushing = false;
			}
			
			break;
		// Sent by ZanListListener when there is no network, and by ZanListRequest when a request
		// fails.
		case 7:
			activity.dianzanlistview.setPullLoadEnable(false);
			activity.dianzanlistview.stopRefresh();
			activity.dianzanlistview.stopLoadMore();
			activity.isMore = false;
			activity.isFlushing = false;
			break;

		}
	}
	
}
