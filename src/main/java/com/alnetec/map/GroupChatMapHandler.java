/*
 * Handles messages sent to the map activity's handler, switching on msg.what. Code 1 merges fresh
 * member data into the activity's list and refreshes the grid. Code 3 applies the sharing flag to
 * the share icon and the location upload, while 2 and 9 only show toasts; other codes are ignored.
 */
package com.alnetec.map;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.renrizo.activity.R;

import java.util.Collections;
import java.util.List;

class GroupChatMapHandler extends Handler{
	final GroupChatMapActivity activity;
	GroupChatMapHandler(GroupChatMapActivity activity){
		this.activity=activity;
	}
	 @Override  
     public void handleMessage(Message msg) { 
		 if (msg.what == 1) {
				List<Members> members1 = (List<Members>) msg.obj;
				// Members are matched by username, each activity member against each incoming one,
				// so a member absent from msg.obj keeps its old tracking, location and distance.
				for (int i = 0; i < activity.members.size(); i++) {
					for (int j = 0; j < members1.size(); j++) {
						if (activity.members.get(i).getUsername().equals(members1.get(j).getUsername())) {
							activity.members.get(i).setIstrack(members1.get(j).getIstrack());
							activity.members.get(i).setLocation(members1.get(j).getLocation());
							activity.members.get(i).setDistance(members1.get(j).getDistance());
						}	
					}	
				}	
				// Sorts nearest first; only then is the adapter notified on the UI thread, so the
				// grid shows the merged and sorted list.
				Collections.sort(activity.members,new MemberComparator(this));
				activity.runOnUiThread(new ShowMembersRunnable(this, members1));
			} else if (msg.what == 2) {
				Toast.makeText(activity, ((List<Members>) msg.obj).toString(), Toast.LENGTH_SHORT).show();
			} else if (msg.what == 3) {// 位置共享开关
				// Only the suffix is tested, so any trackflag ending in true turns sharing on.
				if (activity.trackflag.endsWith("true")) {
					activity.share.setImageResource(R.drawable.share_true);
					Toast.makeText(activity, "位置共享已开启", Toast.LENGTH_SHORT).show();
					activity.bd4GpsService.startUplocation();// 开始上传位置信息
				} else {
					activity.share.setImageResource(R.drawable.share_false);
					Toast.makeText(activity, "位置共享已关闭", Toast.LENGTH_SHORT).show();
					activity.bd4GpsService.stopUplocation();
				}
			} else if (msg.what == 9) {// 获取不到群成员信息
				Toast.makeText(activity, R.string.group_member_location_load_fail, Toast.LENGTH_SHORT).show();
			}
		 }
}
