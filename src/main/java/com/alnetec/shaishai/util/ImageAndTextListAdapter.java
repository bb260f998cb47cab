/*
 * A list adapter over ImageAndText items whose four BaseAdapter methods are declared native, so
 * the runtime binds them to native implementations rather than Java bodies.
 */
package com.alnetec.shaishai.util;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.ali.fixHelper;
import com.alnetec.map.AsyncImageLoader;

import java.util.List;

public class ImageAndTextListAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	private List<ImageAndText> dataArray;
	AsyncImageLoader asyncImageLoader;
	ListView listView;

	private Context context;

	// 方法实现由 fixHelper 在类加载时注册
	static {
		// Runs once when the class is initialised, before any constructor or method of it can be
		// called.
		fixHelper.fixfunc(new int[]{66, 67, 68, 69, 70});
	}

	/**
	 * 构造方法及参数说明
	 * 
	 * @param activity
	 * @param listData
	 *            :要展示的数据
	 * @param listView
	 *            :当前要处理的ListView
	 * @param context
	 */
	public ImageAndTextListAdapter(Activity activity,
			List<ImageAndText> listData, ListView listView, Context context) {
	
	}

	/**
	 * Each override keeps BaseAdapter's signature, so a ListView calls it like any other adapter
	 * method.
	 */
	@Override
	public native int getCount();

	@Override
	public native Object getItem(int position);

	@Override
	public native long getItemId(int position);

	@Override
	public native View getView(int position, View convertView, ViewGroup parent);

	

}
