/*
 * Fragment with three tab buttons over a ViewPager of child fragments; onCreateView, onTabClicked
 * and the MenuAdapter methods are native. Taps reach onTabClicked through HomeFragment$1..3, which
 * first store the tab number in index. Swipes reach MyPagerChangerListener.onPageSelected, which
 * moves the selected state in mTabs. The pager and the three child fragments are exposed as public
 * statics.
 */
package com.alnetec.shaishai.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.ali.fixHelper;

import java.util.ArrayList;

public class HomeFragment extends Fragment   {
	
	
	static {
		fixHelper.fixfunc(new int[] { 85, 86, 87, 88, 89, 90 });
		__clinit__();
	}

	static void __clinit__() {
		// titlelist starts out null once the class loads.
		titlelist = null;
	}
	
 
	private Button btn_vie_fujin;
	private Button btn_vie_guanzhu;
	private Button btn_vie_hot;
	private View view;
	private int currentTabIndex;
	public static ViewPager vp;
	private ArrayList<Fragment> fragments;
	public Button[] mTabs;
	public  static GuanzhuFragmet guanzhufragment;//关注
	public  static FujinFragmet fujinfragment;//附近
	public  static HotFragmet hotfragment;//最热
	public static String[] titlelist;

	@Override
	public native View onCreateView(LayoutInflater paramLayoutInflater,
			ViewGroup paramViewGroup, Bundle paramBundle);


	private native void setlister();

	class MyPagerChangerListener implements ViewPager.OnPageChangeListener {

		@Override
		public void onPageScrollStateChanged(int state) {

		}

		@Override
		public void onPageScrolled(int arg0, float arg1, int arg2) {

		}

		@Override
		public void onPageSelected(int position) {
			// Stores the page in index, the field the tab listeners also set; if it differs from
			// currentTabIndex, the old button is deselected and the new one selected. For example,
			// swiping from page 0 to 2 clears mTabs[0], selects mTabs[2] and stores 2. mTabs needs
			// a button for each page position.
			index = position;
			if (currentTabIndex != index) {
				mTabs[currentTabIndex].setSelected(false);
				mTabs[index].setSelected(true);
				currentTabIndex = index;
			}

		}

	}

	/**
	 * Package-private so HomeFragment$1..3 can set it before calling onTabClicked.
	 */
	int index;

	public native void onTabClicked();

	@Override
	public native void onActivityCreated(Bundle savedInstanceState);

	public native GuanzhuFragmet getguanzhu();

	/**
	 * Pager adapter over a list of child fragments; the one-argument constructor leaves fragments
	 * null.
	 */
	class MenuAdapter extends FragmentPagerAdapter {
		private ArrayList<Fragment> fragments;

		static {
			fixHelper.fixfunc(new int[] { 2134, 2135, 2136, 2137, 2138 });
		}

		public MenuAdapter(FragmentManager fm) {
			super(fm);
		}

		public MenuAdapter(FragmentManager fm, ArrayList<Fragment> fragments) {
			super(fm);
			this.fragments = fragments;
		}

		@Override
		public native int getCount();

		@Override
		public native Fragment getItem(int position);

		@Override
		public native CharSequence getPageTitle(int position);
	}

}
