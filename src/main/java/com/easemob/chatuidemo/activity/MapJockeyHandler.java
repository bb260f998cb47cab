/*
 * Jockey event handler tied to NewMapGroupChatActivity; when performed it only logs a line under
 * the tag mymessage and ignores the data map.
 */
package com.easemob.chatuidemo.activity;

import android.util.Log;

import com.zenrilix.JockeyHandler;

import java.util.Map;

class MapJockeyHandler extends JockeyHandler{

	
	NewMapGroupChatActivity activity;
	
	MapJockeyHandler(NewMapGroupChatActivity activity){
		this.activity = activity;
	}
	@Override
	protected void doPerform(Map<Object, Object> data) {
		
		Log.i("mymessage", "有人说话了！");

	}
}
