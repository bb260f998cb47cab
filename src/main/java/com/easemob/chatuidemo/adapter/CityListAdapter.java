/*
 * List adapter over a list of city name strings supplied with a context at construction. The
 * constructor only stores those two; the inflater and city text view fields are not set there, and
 * getItem_2 returns a String where getItem returns Object.
 */
package com.easemob.chatuidemo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ali.fixHelper;

import java.util.List;

public class CityListAdapter extends BaseAdapter {

	Context context;
	List<String> list;
	LayoutInflater layoutInflater;
	private TextView city;

	// 方法体由热修复在运行时注入
	static {
		fixHelper.fixfunc(new int[]{5842, 5843, 5844, 5845, 5846, 5847});
	}

	public CityListAdapter(Context context, List<String> list) {
		this.context = context;
		this.list = list;
	}

	@Override
	public native int getCount();

	public native String getItem_2(int position);

	@Override
	public native long getItemId(int position);

	@Override
	public native View getView(int position, View view, ViewGroup viewgroup);

	@Override
	public native Object getItem(int index);
}
