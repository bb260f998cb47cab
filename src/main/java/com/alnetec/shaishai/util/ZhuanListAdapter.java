/*
 * Binds a list of bean rows to the atme_item layout, showing the date part of created_at, the nick
 * and an avatar loaded through BitmapUtils. Rows are recycled through a ViewHolder kept in each
 * row's tag.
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
import com.alnetec.avtivity.bean.Personal_ZhuanslistBeans;

import java.util.ArrayList;

public class ZhuanListAdapter extends BaseAdapter {//网络图片加载出来的适配器
	private ArrayList<Personal_ZhuanslistBeans> zhuanslist;
	private Context context;
	private ImageLoader loader;//自创建的图片加载的适配器
	private BitmapUtils utils;//第三方图片加载的适配器
	private TextView img;

	public ZhuanListAdapter(ArrayList<Personal_ZhuanslistBeans> zhuanslist,
			Context context) {
		 utils = new BitmapUtils(context);//用于第三方图片加载的适配器
		 loader = new ImageLoader(context);//自创建的图片加载的适配器
		this.zhuanslist = zhuanslist;
		this.context = context;
		// The placeholder avatar is shown while each download is in progress.
		utils.configDefaultLoadingImage(R.drawable.touxiang);
	}

	@Override
	public int getCount() {
		return zhuanslist.size();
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
		// Views are looked up only when a row is first inflated. Later binds reuse the holder from
		// the tag.
		if (convertView == null) {
			convertView = View.inflate(context,R.layout.atme_item, null);
			ViewHolder holder = new ViewHolder();

			// 获取控件
			holder.username = (TextView) convertView.findViewById(R.id.username);
			holder.pub_time = (TextView) convertView.findViewById(R.id.pub_time);
			holder.text = (TextView) convertView.findViewById(R.id.text);
			holder.touxiang = (ImageView) convertView.findViewById(R.id.touxiang);
			holder.pin_text = (TextView) convertView.findViewById(R.id.pin_text);
			holder.img = (ImageView) convertView.findViewById(R.id.img);

			convertView.setTag(holder);
		}

		ViewHolder holder = (ViewHolder) convertView.getTag();

		String pubtime = zhuanslist.get(position).created_at;
		// Shows the first 10 characters of created_at. A shorter string throws
		// StringIndexOutOfBoundsException.
		holder.pub_time.setText(pubtime.substring(0, 10));
		holder.username.setText(zhuanslist.get(position).nick);
		// The avatar URL goes through BitmapUtils, which shows the placeholder until the image
		// arrives.
		utils.display(holder.touxiang,zhuanslist.get(position).photo);
		return convertView;
	}

	class ViewHolder {
		TextView username;
		TextView pub_time;
		TextView text;
		ImageView touxiang;
		TextView pin_text;
		ImageView img;
	}
}
