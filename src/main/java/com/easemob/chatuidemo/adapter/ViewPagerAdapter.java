/*
 * Pager adapter built on a list of page views; the constructor keeps the caller's list by
 * reference, so later changes to it are seen by the adapter.
 */
package com.easemob.chatuidemo.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.ali.fixHelper;

import java.util.ArrayList;

public class ViewPagerAdapter extends PagerAdapter {
	private ArrayList<View> views;

	// 方法体由热修复在运行时注入
	static {
		fixHelper.fixfunc(new int[]{8571, 8572, 8573, 8574, 8575});
	}

	public ViewPagerAdapter(ArrayList<View> views) {
		this.views = views;
	}

	@Override
	public native int getCount();

	/**
	 * 判断是否由对象生成界面
	 */
	@Override
	public native boolean isViewFromObject(View arg0, Object arg1);

	@Override
	public native void destroyItem(ViewGroup arg0, int arg1, Object arg2);


	@Override
	public native Object instantiateItem(ViewGroup arg0, int arg1);
}
