/*
 * List adapter over JpushListBean messages whose rows are described by ViewHolder's text, time,
 * nickname and image views. Counting, item lookup, row building, image loading and the
 * unread-count setter are all native. The constructor keeps the caller's list reference rather
 * than a copy, so the caller and the adapter work on one shared list.
 */
package com.easemob.chatuidemo.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ali.fixHelper;
import com.lidroid.xutils.BitmapUtils;
import com.alnetec.avtivity.bean.JpushListBean;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.util.List;

public class SowmisMessageAdapter extends BaseAdapter {
	private static final String get = "?imageView2/1/w/100/h/100";
	private Context context;
	private BitmapUtils utils;
	private List<JpushListBean> beanlist;

	private ImageLoadingListener animateFirstListener;

	static {
		fixHelper.fixfunc(new int[]{5784, 5785, 5786, 5787, 5788, 5789, 5790, 5791, 5792});
	}

	/**
	 * Neither utils nor animateFirstListener is set here, so both stay null until some other
	 * method assigns them.
	 */
	public SowmisMessageAdapter(List<JpushListBean> list, Context context) {
		this.beanlist = list;
		this.context = context;
	}

	/**
	 * 设置未读消息数量
	 */
	public native void SetUnreadNum(int unreadNum);


	@Override
	public native int getCount();


	/**
	 * Returns JpushListBean instead of Object, so callers need no cast.
	 */
	public native JpushListBean getItem_2(int position);

	@Override
	public native Object getItem(int position);

	@Override
	public native long getItemId(int position);

	@Override
	public native View getView(int position, View convertView, ViewGroup parent);

	/**
	 * Not static, so every holder also carries a hidden reference to the adapter that created it.
	 */
	class ViewHolder {
		//内容
		TextView tv_chatcontent;
		//标题
		TextView tv_content;
		//图片
		ImageView img;
		//消息时间
		TextView timestamp;

		ImageView iv_userhead;

		LinearLayout jpush_message_content;

		TextView nick;

		LinearLayout jpush_message_item_content;
	}

	// 加载图片
	private native void loadPic(final String url, final ViewHolder holder,
						 final JpushListBean inviteMessage, boolean isFirs);

	private native DisplayImageOptions getOptions();

}
