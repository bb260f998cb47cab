/*
 * Binds a list of like beans to rows from the like layout, showing nick, formatted time and
 * avatar. The adapter works on the caller's list directly. addDropDownPage clears it and refills
 * it with a fresh first page. addPullUpPage appends the next page. Both end by calling
 * notifyDataSetChanged.
 */
package com.alnetec.shaishai.util;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lidroid.xutils.BitmapUtils;
import com.renrizo.activity.R;
import com.alnetec.avtivity.bean.Personal_ZanlistBeans;

import java.util.ArrayList;
import java.util.List;

public class ZanListAdapter extends BaseAdapter {
	private ArrayList<Personal_ZanlistBeans> zanslist;
	private Context context;
	private ImageLoader loader;
	private BitmapUtils utils; 
	private TextView img;

	/**
	 * The BitmapUtils shows the default avatar when a download fails. The list is kept as given,
	 * not copied.
	 */
	public ZanListAdapter(ArrayList<Personal_ZanlistBeans> zanslist,
			Context context) {
		// 创建一个用于下载图片的imageUtil对象
		utils = new BitmapUtils(context);
		// 设置图片下载失败的显示的图片
		utils.configDefaultLoadFailedImage(R.drawable.touxiang);
		this.zanslist = zanslist;
		this.context = context;
	}

	@Override
	public int getCount() {
		return zanslist.size();
	}

	@Override
	public Object getItem(int arg0) {
		// Returns null, so beans cannot be fetched through the adapter.
		return null;
	}

	@Override
	public long getItemId(int arg0) {
		// Every row reports id 0.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Only a new row gets a holder. Recycled rows already carry theirs in the tag.
		if (convertView == null) {
			convertView = View.inflate(context,
					R.layout.shaishai_detail_dianzan_style, null);
			ViewHolder holder = new ViewHolder();

			// 获取控件
			holder.username = (TextView) convertView
					.findViewById(R.id.ssdd_username);
			holder.pub_time = (TextView) convertView.findViewById(R.id.ssdd_dianzan_time);
			holder.text = (TextView) convertView.findViewById(R.id.text);
			holder.touxiang = (ImageView) convertView
					.findViewById(R.id.ssdd_touxiang);
			holder.img = (ImageView) convertView.findViewById(R.id.img);

			convertView.setTag(holder);
		}

		ViewHolder holder = (ViewHolder) convertView.getTag();

		String pubtime = zanslist.get(position).created_at;
		// created_at needs at least 19 characters. Indexes 0–9 and 11–18 are kept, and index 10
		// becomes two spaces. Anything shorter throws StringIndexOutOfBoundsException.
		holder.pub_time.setText(pubtime.substring(0, 10) + "  "
				+ pubtime.substring(11, 19));
		holder.username.setText(zanslist.get(position).nick);
		
		utils.display(holder.touxiang, zanslist.get(position).photo);
		return convertView;
	}

	/** Replaces the rows with a refreshed first page. */
	public void addDropDownPage(List<Personal_ZanlistBeans> page) {
		// Clearing empties the caller's list too, since the adapter holds that same list.
		zanslist.clear();
		addPullUpPage(page);
	}

	/** Adds the next page below the rows. */
	public void addPullUpPage(List<Personal_ZanlistBeans> page) {
		zanslist.addAll(page);
		// A single refresh covers both the clear and the append when called from addDropDownPage.
		notifyDataSetChanged();
	}

	class ViewHolder {
		TextView username;
		TextView pub_time;
		TextView text;
		ImageView touxiang;
		ImageView img;

	}
}
