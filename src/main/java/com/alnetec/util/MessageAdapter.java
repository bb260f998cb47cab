/*
 * Binds a list of liuyanmessage to rows inflated from message_item. The text fields are set
 * directly, and the sender's photo is loaded by xUtils BitmapUtils, which shows touxiang when the
 * load fails. The adapter keeps the caller's list itself, so changes to it show after
 * notifyDataSetChanged.
 */
package com.alnetec.util;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lidroid.xutils.BitmapUtils;
import com.renrizo.activity.R;

import java.util.List;

/**
 * The left messages of the inbox, one row each: the sender's picture and nick, the title, the text
 * and the time. It reads the messages' fields directly, as it shares their package.
 */
public class MessageAdapter extends BaseAdapter {
	private final Context context;
	private final List<liuyanmessage> list;
	private final BitmapUtils utils;

	public MessageAdapter(Context context, List<liuyanmessage> list) {
		this.context = context;
		this.list = list;
		utils = new BitmapUtils(context);
		// Shown in place of a sender's photo that cannot be loaded.
		utils.configDefaultLoadFailedImage(R.drawable.touxiang);
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Uses the position as the id, so an id does not follow its message when the list changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// Recycled rows are reused; all five fields are set on every call, so no data from an
			// earlier message stays in the row.
			convertView = View.inflate(context, R.layout.message_item, null);
		}
		liuyanmessage message = list.get(position);
		((TextView) convertView.findViewById(R.id.message_nick)).setText(message.nick);
		((TextView) convertView.findViewById(R.id.message_title)).setText(message.title);
		((TextView) convertView.findViewById(R.id.message_content)).setText(message.content);
		((TextView) convertView.findViewById(R.id.message_time)).setText(message.created_at);
		// BitmapUtils loads message.photo into the image view.
		utils.display((ImageView) convertView.findViewById(R.id.message_photo), message.photo);
		return convertView;
	}
}
