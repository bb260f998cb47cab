/*
 * Scrolls the size table screen's ScrollView back to its top when run; both tab handlers post it
 * after changing the content.
 */
package com.welnelor.tools;

import android.widget.ScrollView;

class TransformationScrollRunnable implements Runnable {
	final TransformationActivity activity;

	TransformationScrollRunnable(TransformationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		// change focus to top
		activity.scrollView.fullScroll(ScrollView.FOCUS_UP);
	}
}
