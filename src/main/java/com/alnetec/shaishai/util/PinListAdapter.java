/*
 * Binds a list of comment beans to rows built from the comment layout, one row per element of the
 * list given to the constructor. The constructor sets up a BitmapUtils that shows a fallback
 * avatar when a download fails. getView inflates a row and its ViewHolder only when no recycled
 * row is offered, then fills the holder's views with the bean's time, nick, message and avatar and
 * hides the reply views.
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
import com.alnetec.avtivity.bean.Personal_PinlistBeans;

import java.util.ArrayList;

public class PinListAdapter extends BaseAdapter {
	private ArrayList<Personal_PinlistBeans> pinslist;
	private Context context;
	private ImageLoader loader;
	private BitmapUtils bmputis; 
	private TextView img;

	/**
	 * The adapter holds the caller's list itself, so rows added or removed by the caller show
	 * after notifyDataSetChanged.
	 */
	public PinListAdapter(ArrayList<Personal_PinlistBeans> pinslist,
			Context context) {
		// 创建一个用于下载图片的imageUtil对象
		bmputis = new BitmapUtils(context);
		// 设置图片下载失败的显示的图片
		bmputis.configDefaultLoadFailedImage(R.drawable.touxiang);
		this.pinslist = pinslist;
		this.context = context;
	}

	@Override
	public int getCount() {
		return pinslist.size();
	}

	@Override
	public Object getItem(int arg0) {
		// Returns null for every position, so callers cannot fetch a bean through the adapter.
		return null;
	}

	@Override
	public long getItemId(int arg0) {
		// The row id is simply its position.
		return arg0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// The holder is built only for a newly inflated row. A recycled row already carries its
		// holder in its tag, so the lookup below works in both cases.
		if (convertView == null) {
			convertView = View.inflate(context,
					R.layout.shaishai_detail_comment_style, null);
			ViewHolder holder = new ViewHolder();

			// 获取控件
			holder.username = (TextView) convertView
					.findViewById(R.id.ssdc_username);
			holder.pub_time = (TextView) convertView.findViewById(R.id.date1);
			holder.text = (TextView) convertView.findViewById(R.id.text);
			holder.touxiang = (ImageView) convertView
					.findViewById(R.id.ssdcd_touxiang);
			holder.pin_text = (TextView) convertView.findViewById(R.id.ssdz_zfz);
			holder.ssdc_huifu = (TextView) convertView.findViewById(R.id.ssdc_huifu);
			holder.ssdc_ref_nick = (TextView) convertView.findViewById(R.id.ssdc_ref_nick);
			holder.img = (ImageView) convertView.findViewById(R.id.img);

			convertView.setTag(holder);
		}

		ViewHolder holder = (ViewHolder) convertView.getTag();

		String pubtime = pinslist.get(position).created_at;
		// created_at must have at least 19 characters. Characters 0–9 and 11–18 are kept, and the
		// character at index 10 is replaced by two spaces. A shorter string throws
		// StringIndexOutOfBoundsException.
		holder.pub_time.setText(pubtime.substring(0, 10) + "  "
				+ pubtime.substring(11, 19));
		holder.username.setText(pinslist.get(position).nick);
		holder.pin_text.setText(pinslist.get(position).message);
		
		//回复暂时隐藏
		holder.ssdc_huifu.setVisibility(View.GONE);
		holder.ssdc_ref_nick.setVisibility(View.GONE);
		
		bmputis.display(holder.touxiang, pinslist.get(position).photo);
		return convertView;
	}

	class ViewHolder {
		TextView username;
		TextView pub_time;
		TextView text;
		TextView pin_text;
		TextView ssdc_huifu;
		TextView ssdc_ref_nick;
		ImageView touxiang;
		ImageView img;

	}

}
