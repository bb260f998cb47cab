/*
 * Binds each Attention in the list it is given to a fen_guan_item row. Count, item and row all
 * read that same list, so rows the owner appends show up once the owner calls
 * notifyDataSetChanged. Each row shows the nick, the message and a photo loaded through the
 * adapter's own BitmapUtils.
 */
package com.alnetec.mede.fragment;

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
 * Rows of follows or fans: picture, nick and signature. The page that shows them passes a
 * UIRefreshLinster, told which row changed (Refresh) or failed to change (Err).
 */
public class AttentionAdapter extends BaseAdapter {

	public interface UIRefreshLinster {
		void Refresh(int pos);

		void Err(int pos);
	}

	private final Context context;
	private final List<Attention> list;
	final UIRefreshLinster linster;
	private final BitmapUtils utils;

	public AttentionAdapter(Context context, List<Attention> list, UIRefreshLinster linster) {
		this.context = context;
		this.list = list;
		this.linster = linster;
		// Each adapter has its own BitmapUtils, and a photo that fails to load shows the touxiang
		// drawable instead.
		utils = new BitmapUtils(context);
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
		// The position doubles as the id, so an id names a slot in the list, not an account.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled row is refilled field by field, so all three views must be set on every call.
		if (convertView == null) {
			convertView = View.inflate(context, R.layout.fen_guan_item, null);
		}
		Attention attention = list.get(position);
		((TextView) convertView.findViewById(R.id.fen_guan_nick)).setText(attention.nick);
		((TextView) convertView.findViewById(R.id.fen_guan_message)).setText(attention.message);
		utils.display((ImageView) convertView.findViewById(R.id.fen_guan_photo), attention.photo);
		return convertView;
	}
}
