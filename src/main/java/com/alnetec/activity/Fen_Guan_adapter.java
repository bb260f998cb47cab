package com.alnetec.activity;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.lidroid.xutils.BitmapUtils;
import com.alnetec.avtivity.bean.Fensi_Guanzhu_Bean;
import com.alnetec.shaishai.util.ImageLoader;

import java.util.ArrayList;

public class Fen_Guan_adapter extends BaseAdapter{
	private ArrayList<Fensi_Guanzhu_Bean.FG_data> fg_list ;
	private ViewHolder holder=null;
	private ImageLoader loader;
	private BitmapUtils utils;
	private Context context;
	
	/**
	 * The caller's list is stored by reference, so later changes to that list are visible here.
	 */
	public Fen_Guan_adapter(ArrayList<Fensi_Guanzhu_Bean.FG_data> fg_list,Context context) {
		this.fg_list=fg_list;
		this.context=context;
	}
	
	@Override
	public int getCount() {
		// With a count of 0, an AdapterView shows no rows and never calls getView or getItem.
		return 0;
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		return null;
	}

}
