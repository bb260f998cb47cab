/*
 * Shows push messages from JpushListBean items. Each row gets a date, sender nick, message and
 * avatar, plus either a picture or the post text. getView binds the fields, then loadPic decides
 * which of the two content views is visible.
 */
package com.alnetec.shaishai.util;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lidroid.xutils.BitmapUtils;
import com.renrizo.activity.R;
import com.alnetec.activity.ShaiShaiPersonActivity;
import com.alnetec.avtivity.bean.JpushListBean;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.util.ArrayList;

public class JpushAdapter extends BaseAdapter {
	private Context context;
	private ArrayList<JpushListBean> beanlist;
	private BitmapUtils utils;

	public JpushAdapter(ArrayList<JpushListBean>beanlist,Context context) {
		this.beanlist = beanlist;
		this.context = context;
		utils = new BitmapUtils(context);
	}

	@Override
	public int getCount() {
		return beanlist.size();
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// Only new rows are inflated. A recycled convertView already carries its ViewHolder in the
		// tag, which the code below reads in both cases.
		if (convertView == null) {
			convertView = View.inflate(context, R.layout.jpush_messageitem,
					null);
			ViewHolder holder = new ViewHolder();
			holder.date = (TextView) convertView.findViewById(R.id.date_time);
			holder.img = (ImageView) convertView.findViewById(R.id.iv_cotent);
			holder.tv_content = (TextView) convertView
					.findViewById(R.id.tv_content);
			holder.nick = (TextView) convertView.findViewById(R.id.nick);
			holder.touxiang = (ImageView) convertView.findViewById(R.id.head);
			holder.msg=(TextView) convertView.findViewById(R.id.tv_msg);
			convertView.setTag(holder);
		}
		
			ViewHolder holder = (ViewHolder) convertView.getTag();
			String creat_time =beanlist.get(position).created_at;
			String imgs = beanlist.get(position).images;
			String nick = beanlist.get(position).nick;
			String photo = beanlist.get(position).photo;
			// Keeps characters 0-9 and 11-18 joined by three spaces, dropping character 10 and
			// anything past 18. A null or shorter string throws, the catch swallows it, and a
			// recycled row keeps its previous date.
			try {
				holder.date.setText(creat_time.substring(0, 10) + "   "
						+ creat_time.substring(11, 19));
			} catch (Exception e) {
			}
			holder.nick.setText(nick);
			holder.msg.setText(beanlist.get(position).message);
		
			com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(photo, holder.touxiang,
					getOptions());
	
		// A new listener replaces the recycled row's one on every bind, so the tap uses this row's
		// sender. FLAG_ACTIVITY_NEW_TASK lets startActivity work from a non-Activity context.
		holder.touxiang.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				 Intent intent = new Intent(context, ShaiShaiPersonActivity.class);
		            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		     intent.putExtra("username", beanlist.get(position).from);
		     context.startActivity(intent);
			}
		});
		loadPic(imgs, holder,position);
		return convertView;
	}

	private DisplayImageOptions getOptions() {
		DisplayImageOptions options;
		options = new DisplayImageOptions.Builder()
		.showImageOnLoading(R.drawable.touxiang) // 设置图片下载期间显示的图片
		.showImageForEmptyUri(R.drawable.touxiang) // 设置图片Uri为空或是错误的时候显示的图片
		.showImageOnFail(R.drawable.touxiang) // 设置图片加载或解码过程中发生错误显示的图片
		.cacheInMemory(false) // 设置下载的图片是否缓存在内存中
		.cacheOnDisk(false).considerExifParams(true) // 是否考虑JPEG图像EXIF参数（旋转，翻转）
		.build();
		return options;
	}

	/**
	 * Switches on whether images is exactly empty. If so, tv_content shows shai_message and img is
	 * hidden; otherwise img loads that URL and the text is hidden. Both branches set both views,
	 * so a recycled row does not keep another row's state.
	 */
	private void loadPic(final String imageUrl, final ViewHolder holder,final int position) {
		Log.e("",  "imgage0:" + beanlist.get(position).images);
		if("".equals(beanlist.get(position).images)){
			if(holder.tv_content.getVisibility()==View.GONE){
				holder.tv_content.setVisibility(View.VISIBLE);
			}
			holder.img.setVisibility(View.GONE);
			holder.tv_content.setText(beanlist.get(position).shai_message);
		}else{
			if(holder.img.getVisibility()==View.GONE){
				holder.img.setVisibility(View.VISIBLE);
			}
			holder.tv_content.setVisibility(View.GONE);
			utils.display(holder.img, beanlist.get(position).images);
		}

	}

	class ViewHolder {
		TextView date;
		ImageView img;
		TextView tv_content;
		TextView nick;
		ImageView touxiang;
		TextView msg;
	}

}
