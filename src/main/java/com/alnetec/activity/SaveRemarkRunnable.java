/*
 * Started on a background thread by saveRemark, it hands the real work to the activity's handler:
 * after 500 ms it updates or inserts the remark through NcikDao and sends what=1 to the handler,
 * and 100 ms after that it reapplies the adapter filter with the current search text so the new
 * remark appears.
 */
package com.alnetec.activity;

import android.os.Message;

import com.alnetec.shaishai.util.ContactAdapter;

class SaveRemarkRunnable implements Runnable {
	ContactlistActivity activity;
	
	private int position;
	private String username; 
	private String nick; 
	
	SaveRemarkRunnable(ContactlistActivity activity, int position, String username, String nick) {
		this.activity = activity;
		this.position = position;
		this.username = username; 
		this.nick = nick;
	}
	
	@Override
	public void run() {
		// position is the flag from saveRemark: 1 updates the stored remark and any other value
		// inserts one.
		if(position ==1){
			// The posted block runs on the handler's thread, not this one, so the DAO call and the
			// filter run there.
			activity.handler.postDelayed(new Runnable() {
				public void run() {
					//更新表里面的备注
					NcikDao dao1 = new NcikDao(activity);
		    		  dao1.upDateNick(username,nick);
		    		  Message msg1 = new Message();
		    		  msg1.what = 1;
		    		  activity.handler.sendMessage(msg1);
		    		  
		    		  activity.handler.postDelayed(new Runnable() {
		  				public void run() {
		  					activity.adapter.getFilter().filter(ContactAdapter.text);
		  				}
		  			},100);
				}
			},500);
		}else{
			activity.handler.postDelayed(new Runnable() {
				public void run() {
					//没有备注，需要插入到表里
					 NcikDao dao2 = new NcikDao(activity);
					 dao2.insertNick(username,nick);
					 Message msg2= new Message();
					 msg2.what = 1;					 
					 activity.handler.sendMessage(msg2);
					 activity.handler.postDelayed(new Runnable() {
			  				public void run() {
			  					activity.adapter.getFilter().filter(ContactAdapter.text);
			  				}
			  			},100);				
				}
			},500);
		
		}
		// Runs at once on this thread, before either posted block fires.
		if (activity.instance != null) {
			activity.instance.clearInam();
		}
		
	}
	
}
