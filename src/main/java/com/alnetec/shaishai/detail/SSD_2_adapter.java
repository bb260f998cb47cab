/*
 * List adapter that shows SaisaiBean rows in one of three layouts chosen by constructor flags:
 * comment rows, forward rows or like rows. getView reuses recycled rows through a tagged
 * ViewHolder and fills the nick, message, time and avatar for that layout. Avatars load through
 * ImageLoader with a thumbnail query appended to the URL. Tapping an avatar opens
 * ShaiShaiPersonActivity with that row's username and id.
 */
package com.alnetec.shaishai.detail;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.easemob.chatuidemo.utils.DateUtils;
import com.renrizo.activity.R;
import com.alnetec.activity.ShaiShaiPersonActivity;
import com.alnetec.avtivity.bean.SaisaiBean;
import com.alnetec.shaishai.util.ImageLoader;

import java.util.List;

public class SSD_2_adapter extends BaseAdapter {
	public Context context;
	private SaisaiBean bean;
	ImageLoader imageLoader;
	private List<SaisaiBean> list;
	/**
	 * getView tests these in the order pins, zhuan, dian; the first true flag picks the layout for
	 * every row of this adapter.
	 */
	boolean pins = false;
	boolean zhuan = false;
	boolean dian = false;
	// 构造函数;
	public SSD_2_adapter(Context context, List<SaisaiBean> list, boolean pins,
			boolean zhuan, boolean dian) {
		super();
		this.list = list;
		this.context = context;
		this.pins = pins;
		this.zhuan = zhuan;
		this.dian = dian;
		imageLoader = new ImageLoader(context);

	}


	@Override
	public int getCount() {

		return list.size();
	}

	/**
	 * Returns null, so callers must read beans from the list directly.
	 */
	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * Shared across getView calls; each branch assigns it before use, and the avatar listener
	 * below reads it.
	 */
	private ViewHolder holder;

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		bean = list.get(position);
		Log.e("", "username1:" + bean.getUsername());
		if (pins) {
			// Because the flags are fixed per adapter, every recycled row came from the same
			// layout, so the holder stored in its tag matches.
			if (convertView == null) {
				convertView = LayoutInflater.from(context).inflate(
						R.layout.shaishai_detail_comment_style, null);
				holder = new ViewHolder();
				holder.nick = (TextView) (convertView
						.findViewById(R.id.ssdc_username));
				holder.time = (TextView) convertView.findViewById(R.id.date1);
				holder.ssdc_huifu = (TextView) convertView
						.findViewById(R.id.ssdc_huifu);
				holder.ssdc_ref_nick = (TextView) convertView
						.findViewById(R.id.ssdc_ref_nick);
				holder.head = (ImageView) convertView
						.findViewById(R.id.ssdcd_touxiang);
				holder.pins = (TextView) convertView.findViewById(R.id.ssdz_zfz);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			// With no referenced user, the reply label and referenced nick are hidden; otherwise
			// the referenced nick is shown, falling back to the referenced username when the nick
			// is empty.
			if (bean.getRef_username().equals("")) {
				holder.ssdc_huifu.setVisibility(View.GONE);
				holder.ssdc_ref_nick.setVisibility(View.GONE);
			} else {
				holder.ssdc_huifu.setVisibility(View.VISIBLE);
				holder.ssdc_ref_nick.setVisibility(View.VISIBLE);
				if (bean.getRef_nick().equals("")) {
					holder.ssdc_ref_nick.setText(bean.getRef_username());
				} else {
					holder.ssdc_ref_nick.setText(bean.getRef_nick());

				}
			}

			holder.nick.setText(bean.getNick());
			holder.pins.setText(bean.getMessage());
			// Keeps characters 0-9 and 11-18 joined by one space, then
			// DateUtils.getTimestampStrings formats the result; the forward branch below shows the
			// raw parts with three spaces instead.
			String datetime = bean.getTime().substring(0, 10) + " "
					+ bean.getTime().substring(11, 19);
			holder.time.setText(DateUtils.getTimestampStrings(datetime));

			// Appends a thumbnail query to the avatar URL before loading.
			String headurl = bean.getHeadurl() + "?imageMogr2/thumbnail/600x600!";
			imageLoader.DisplayImage(headurl, holder.head);
			Log.e("headurlada", headurl + "");

		} else if (zhuan) {
			if (convertView == null) {
				convertView = LayoutInflater.from(context).inflate(
						R.layout.shaishai_detail_zhuanfa_style, null);
				holder = new ViewHolder();
				holder.nick = (TextView) (convertView
						.findViewById(R.id.ssdc_username));
				holder.time = (TextView) convertView.findViewById(R.id.date1);
				holder.head = (ImageView) convertView
						.findViewById(R.id.ssdcd_touxiang);
				holder.pins = (TextView) convertView.findViewById(R.id.ssdz_zfz);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			holder.nick.setText(bean.getNick());
			holder.time.setText(bean.getTime().substring(0, 10) + "   "
					+ bean.getTime().substring(11, 19));
			holder.pins.setText(bean.getMessage());
			String headurl = bean.getHeadurl() + "?imageMogr2/thumbnail/600x600!";
			imageLoader.DisplayImage(headurl, holder.head);
		} else if (dian) {
			if (convertView == null) {
				convertView = LayoutInflater.from(context).inflate(
						R.layout.shaishai_detail_dianzan_style, null);
				holder = new ViewHolder();
				// The like layout uses its own ssdd_* ids and binds only nick and avatar.
				holder.nick = (TextView) convertView
						.findViewById(R.id.ssdd_username);
				holder.head = (ImageView) convertView
						.findViewById(R.id.ssdd_touxiang);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			holder.nick.setText(bean.getNick());
			String headurl = bean.getHeadurl() + "?imageMogr2/thumbnail/600x600!";
			imageLoader.DisplayImage(headurl, holder.head);
		}

		// A new listener is set on each bind, replacing the one on a recycled row, so a tap uses
		// this row's position.
		holder.head.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				/**
				 * 添加intent，Intent，然后将相应的值添加进去。
				 */
				Intent intent = new Intent(context, ShaiShaiPersonActivity.class);
				Log.e("", "pos" + position);
				// The bean is looked up again at tap time, so if the list has changed since
				// binding, the current entry at that index is used.
				Log.e("", "click_name:" + list.get(position).getUsername());
				intent.putExtra("username", list.get(position).getUsername());
				intent.putExtra("shai_id", list.get(position).getId());
				context.startActivity(intent);
			}
		});

		return convertView;
	}

	/**
	 * This nested class hides the package-level ViewHolder inside the adapter and holds only the
	 * widgets these row layouts use.
	 */
	class ViewHolder {
		TextView nick, time, ssdc_huifu, ssdc_ref_nick, pins;
		ImageView head;

	}

}
