/*
 * Shows a list of RecommentBean rows from the recommended layout and binds only the username text
 * of each.
 */
package com.alnetec.shaishai.util;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renrizo.activity.R;
import com.alnetec.util.CircleImageView;

import java.util.List;

public class RecommendAdapter extends BaseAdapter {

	public Context context;

	private List<RecommentBean> list;

	/**
	 * One holder field is shared by all rows and overwritten on each getView call, so it is valid
	 * only within that call.
	 */
	private ViewHolder viewHolder;

	public RecommendAdapter(Context context,
			List<RecommentBean> list) {

		this.context = context;
		this.list = list;
	}

	@Override
	public int getCount() {

		return list.size();
	}

	@Override
	public Object getItem(int arg0) {
		return list.get(arg0);
	}

	@Override
	public long getItemId(int arg0) {
		// Every row reports id 0.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup arg2) {
		// A new row gets a fresh holder stored in its tag, and a recycled row hands back the
		// holder it already has.
		if (convertView == null) {
			convertView = LinearLayout.inflate(context,
					R.layout.activity_recommended, null);
			viewHolder = new ViewHolder();

			viewHolder.headimage = (CircleImageView) convertView
					.findViewById(R.id.recommend_circleimage_view);

			viewHolder.username = (TextView) convertView
					.findViewById(R.id.recommend_username);
			viewHolder.hobby = (TextView) convertView
					.findViewById(R.id.recommend_hobby);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		RecommentBean bean = list.get(position);
		// Only the username is bound. hobby and headimage keep whatever the layout or the recycled
		// row already shows. A null username throws NullPointerException here.
		viewHolder.username.setText(bean.getUsername().toString());
		return convertView;

	}

	class ViewHolder {
		// 签名
		TextView hobby;
		// 用户名
		TextView username;

		// 头像
		CircleImageView headimage;
	}

}
