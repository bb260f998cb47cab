/*
 * Posted by ContactlistActivity.refresh so the list rebuild and adapter notification both run on
 * the UI thread.
 */
package com.alnetec.activity;

class RefreshRunnable implements Runnable {
	
	final ContactlistActivity activity;
	
	RefreshRunnable(ContactlistActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void run() {
		activity.getContactList();
		activity.adapter.notifyDataSetChanged();
	}
}
