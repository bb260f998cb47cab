/*
 * Runs the activity's connection handler that matches its stored error. A removed user counts as
 * disconnected and a conflict error goes to the conflict handler. Any other error picks connected
 * or disconnected from the activity's isConflict flag.
 */
package com.alnetec.map;

import com.easemob.EMError;

class ConnectionRunnableOne implements Runnable{
	GroupChatMapActivity.MyConnectionListener listener;
	ConnectionRunnableOne(GroupChatMapActivity.MyConnectionListener listener){
		this.listener=listener;
	}
	public void run(){
		if (listener.activity.error == EMError.USER_REMOVED) {
			listener.activity.onConnectionDisconnected();
		} else if (listener.activity.error == EMError.CONNECTION_CONFLICT) {
			listener.activity.onConnectionConflict();
		} else {
			if (listener.activity.isConflict) {
				listener.activity.onConnectionConnected();
			} else {
				listener.activity.onConnectionDisconnected();
			}
		}
	}
}
