/*
 * Dismisses the join progress dialog after a successful room join; JoinRoomCallback posts it to
 * the UI thread.
 */
package com.alnetec.map;

import android.app.ProgressDialog;

class JoinSuccessRunnable implements Runnable{
	
	 JoinRoomCallback callback;
	private  ProgressDialog pd;
	
	JoinSuccessRunnable(JoinRoomCallback callback,ProgressDialog pd){
		this.callback=callback;
		this.pd=pd;
	}
	@Override
	public void run() {
		pd.dismiss();
	}

}
