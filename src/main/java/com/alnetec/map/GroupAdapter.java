/*
 * Adapts a list of group objects to rows built from the contact row layout, showing a fixed group
 * icon and each group's name. Recycled views are reused through the Zujian holder kept in the view
 * tag. The invite button is hidden on every bind, and the number text is never set here.
 */
package com.alnetec.map;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.ali.fixHelper;
import com.renrizo.activity.R;

import java.util.List;

/**
 * 
 * 群组adapter
 */
public class GroupAdapter extends BaseAdapter {
	private List<group> list;
	private Context context;

	
	
	public GroupAdapter(List<group> list, Context context) {
		this.list = list;
		this.context = context;
	}

	public int getCount() {
		return list.size();
	}

	public Object getItem(int arg0) {
		// Returns the position itself, not the group object at that position.
		return arg0;
	}

	public long getItemId(int arg0) {
		return arg0;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		Zujian zujian = null;
		if (convertView == null) {

			zujian = new Zujian();

			// The row is inflated with a null parent, so the layout root's own layout parameters
			// are not applied.
			convertView = LayoutInflater.from(context).inflate(
					R.layout.addresses_list_item, null);
			zujian.header_pic = (ImageView) convertView
					.findViewById(R.id.header_pic);
			zujian.name = (TextView) convertView
					.findViewById(R.id.addresses_name);
			zujian.number = (TextView) convertView
					.findViewById(R.id.addresses_number);
			zujian.add = (Button) convertView.findViewById(R.id.add);
			zujian.add.setTag(position);
			convertView.setTag(zujian);

		} else {
			zujian = (Zujian) convertView.getTag();
		}
		// Hidden on every bind, new or recycled, because group rows have no invite action.
		zujian.add.setVisibility(View.GONE);

		// Every row gets the same icon; nothing here depends on the group.
		zujian.header_pic.setBackgroundResource(R.drawable.groups_icon);
		// The label comes from the group's getName for this position.
		zujian.name.setText(list.get(position).getName());

		return convertView;
	
	}

	public final class Zujian {
		public TextView name;
		public ImageView header_pic;
		public TextView number;
		public Button add;

		static {
			fixHelper.fixfunc(new int[]{1678, 1});
		}
	}
}
