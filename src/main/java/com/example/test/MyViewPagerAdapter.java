/*
 * A FragmentPagerAdapter that stores a caller's list of fragments, with getItem and getCount
 * declared native. The one-argument constructor leaves fragments null. Loading the class calls
 * fixHelper.fixfunc first.
 */
package com.example.test;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.ali.fixHelper;

import java.util.ArrayList;

public class MyViewPagerAdapter extends FragmentPagerAdapter {
	static{
		fixHelper.fixfunc(new int[]{6253, 6254, 6255, 6256});
	}
	private ArrayList<Fragment> fragments;
	public MyViewPagerAdapter(FragmentManager fm) {
		super(fm);
	}
	public MyViewPagerAdapter(FragmentManager fm, ArrayList<Fragment> fragments) {
		super(fm);
		this.fragments = fragments;
	}
	@Override
	public native Fragment getItem(int position);
	@Override
	public native int getCount();

}
