/*
 * Background thread whose only work is to post ConnectionRunnableOne to the activity's UI thread.
 */
package com.alnetec.map;

class ConnectionThread extends Thread{
	GroupChatMapActivity.MyConnectionListener listener;
	ConnectionThread(GroupChatMapActivity.MyConnectionListener listener){
		this.listener=listener;
	}
	public void run(){
		// Thread.run does nothing here, since no Runnable target was given to the constructor.
		super.run();
		listener.activity.runOnUiThread(new ConnectionRunnableOne(listener));
	}
}
