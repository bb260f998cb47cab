/*
 * Refreshes the activity's member adapter when run; GroupChatMapHandler posts it to the UI thread
 * after merging and sorting the member list.
 */
package com.alnetec.map;

import java.util.List;

class ShowMembersRunnable implements Runnable {
	
	GroupChatMapHandler handler;
	private List members1;

	ShowMembersRunnable(GroupChatMapHandler handler,List members1){
		this.handler=handler;
		this.members1=members1;
	}
	@Override  
    public void run() {
		handler.activity.adapter.notifyDataSetChanged();
	}
}
