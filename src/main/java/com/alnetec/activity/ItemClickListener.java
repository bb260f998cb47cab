/*
 * Handles taps on contact rows: the new-friends, groups and chatroom rows do nothing here, and for
 * any other user it reads the remark map from SelectContanctNcik. A user who already has a remark
 * gets a toast pointing to the long-press edit; otherwise a dialog with the user's photo offers
 * QQ, WeChat and address-book buttons, each with its own listener.
 */
package com.alnetec.activity;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Toast;

import com.easemob.chatuidemo.domain.User;
import com.alnetec.authentication.util.DetailsDialog;

import java.util.HashMap;
import java.util.Map;

class ItemClickListener implements OnItemClickListener {
	ContactlistActivity activity;
	
	ItemClickListener(ContactlistActivity activity) {
		this.activity = activity;
	}
	
	/**
	 * Replaced by the map from SelectContanctNcik on each qualifying tap.
	 */
	private Map<String, String> getnicks = new HashMap<String, String>();
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// 这里判断是否第一个，哈哈，这么写确实有点粗暴
		if (((User)parent.getItemAtPosition(position)).getUsername().equals("item_new_friends")) {
		} else if (((User)parent.getItemAtPosition(position)).getUsername()
				.equals("item_groups")) {
		} else if(((User)parent.getItemAtPosition(position)).getUsername()
				.equals("item_chatroom")){
		}else {
			User user = activity.adapter.getItem(position);
			
			if(user != null){
				activity.instance = SelectContanctNcik.getInstance();
			if(activity.instance!= null){
					getnicks = activity.instance.getnicks();
					// When the instance or the map is null, the tap ends here with no dialog or
					// toast.
					if(getnicks != null){
						
						Log.e("getnicks", getnicks.toString());
				
						// Keys are usernames; this is the same presence check
						// RemarkConfirmListener uses to choose update over insert.
						if(getnicks.containsKey(user.getUsername())){
							Toast.makeText(activity, "已有备注。如要修改，请点头像长按", 0).show();
						}else{
							DetailsDialog dialog=new DetailsDialog(activity).builder();
							dialog.setHead(user.getPhotoUrl());
							dialog.addButtom("QQ好友","#000000",new ItemClickQqListener(this, dialog));
							
							dialog.addButtom("微信好友","#000000",new ItemClickWechatListener(this, dialog));
							
							dialog.addButtom("通讯录","#000000",new ItemClickAddressListener(this, dialog));
							
							dialog.show();
						}
						
					}
					
			}
			}
			
		}
	}
}
