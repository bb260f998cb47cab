/*
 * List adapter that shows FG_data entries as rows with a nickname, a message and a photo, the
 * photo loaded by xUtils' BitmapUtils from the entry's photo field. Rows follow the view-holder
 * pattern: a row is inflated and its three views cached in its tag only when no recycled view is
 * passed in.
 */
package com.alnetec.activity;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lidroid.xutils.BitmapUtils;
import com.renrizo.activity.R;
import com.alnetec.avtivity.bean.Fensi_Guanzhu_Bean;
import com.alnetec.shaishai.util.ImageLoader;

import java.util.ArrayList;

public class Fen_Guan_adapter extends BaseAdapter{
	/**
	 * Kept by reference; getCount and getView read it directly, so later changes show once the
	 * adapter is notified.
	 */
	private ArrayList<Fensi_Guanzhu_Bean.FG_data> fg_list ;
	private ViewHolder holder=null;
	private ImageLoader loader;
	private BitmapUtils utils;
	private Context context;
	
	public Fen_Guan_adapter(ArrayList<Fensi_Guanzhu_Bean.FG_data> fg_list,Context context) {
		this.fg_list=fg_list;
		this.context=context;
		utils = new BitmapUtils(context);
	}
	
	@Override
	public int getCount() {
		return fg_list.size();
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
		if (convertView == null) {
			convertView = View.inflate(context, R.layout.fen_guan_item, null);
			holder = new ViewHolder();
			holder.nick = (TextView) convertView.findViewById(R.id.fen_guan_nick);
			holder.message = (TextView) convertView.findViewById(R.id.fen_guan_message);
			holder.photo = (ImageView) convertView.findViewById(R.id.fen_guan_photo);
			convertView.setTag(holder);
		}
		// Read back from the tag for both new and recycled rows, so the setters below always
		// target this row's views.
		holder = (ViewHolder) convertView.getTag();
		holder.nick.setText(fg_list.get(position).nick);
		holder.message.setText(fg_list.get(position).message);
		// Runs on every bind, recycled rows included, so the image view is pointed at this
		// position's photo.
		utils.display(holder.photo, fg_list.get(position).photo);
		return convertView;
	}

}
