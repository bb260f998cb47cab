/*
 * Receives the welcome pager's scroll and page-selection events for the WelcomeActivity passed to
 * its constructor. All three callbacks are declared native, and fixHelper.fixfunc runs when the
 * class loads.
 */
package com.example.test;

import android.support.v4.view.ViewPager;

import com.ali.fixHelper;

class WelcomePageChangeListener implements ViewPager.OnPageChangeListener {
	WelcomeActivity activity;

	static {
		fixHelper.fixfunc(new int[]{62, 63, 64, 65});
	}

	WelcomePageChangeListener(WelcomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public native void onPageScrollStateChanged(int state);

	@Override
	public native void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

	@Override
	public native void onPageSelected(int position);
}
