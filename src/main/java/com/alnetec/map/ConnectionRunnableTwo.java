/*
 * Calls the activity's connected handler when its isConflict flag is set and its disconnected
 * handler otherwise, without looking at the stored error code.
 */
package com.alnetec.map;

class ConnectionRunnableTwo implements Runnable{
	GroupChatMapActivity.MyConnectionListener listener;
	ConnectionRunnableTwo(GroupChatMapActivity.MyConnectionListener listener){
		this.listener=listener;
	}
	public void run(){
		if (listener.activity.isConflict) {
			listener.activity.onConnectionConnected();
		} else {
			listener.activity.onConnectionDisconnected();
		}
	}
	
}
