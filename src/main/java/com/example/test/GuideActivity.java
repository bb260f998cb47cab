/*
 * A ViewPager guide whose four images come from the static pics array, which is set when the class
 * loads, after fixHelper.fixfunc is called with a fixed int array. Its lifecycle, setup and page
 * callbacks are declared native. The package-visible fields x1, x2, ll_point_group and mPointWidth
 * are read and written by GuideTouchListener and GuideLayoutListener, which each take the activity
 * in their constructor.
 */
package com.example.test;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import com.ali.fixHelper;
import com.easemob.chatuidemo.adapter.ViewPagerAdapter;
import com.renrizo.activity.R;

import java.util.ArrayList;

public class GuideActivity extends com.easemob.chatuidemo.activity.BaseActivity
		implements ViewPager.OnPageChangeListener {

	private static int[] pics;
	private int cachePagers;
	private ViewPager viewPager;
	private ViewPagerAdapter vpAdapter;
	private ArrayList<View> views;
	float x1 = 0;
	float x2 = 0;

	// 引导图片资源
	static {
		fixHelper.fixfunc(new int[] { 5231, 5232, 5233, 5234, 5235, 5236, 5237,
				5238 });
		pics = new int[] { R.drawable.guid_1, R.drawable.guid_2,
				R.drawable.guid_3, R.drawable.guid_4 };
	}

	LinearLayout ll_point_group;
	private View view_point_red;// 小红点
	int mPointWidth;// 圆点间距

	@Override
	protected native void onCreate(Bundle savedInstanceState);

	private native void initView();

	private native void initData();

	@Override
	public native void onPageScrolled(int position, float positionOffset,
			int positionOffsetPixels);

	@Override
	public native void onPageSelected(int position);

	@Override
	public native void onPageScrollStateChanged(int state);

	@Override
	protected native void onActivityResult(int requestCode, int resultCode,
			Intent data);
}
