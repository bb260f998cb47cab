/*
 * Grid adapter for group members on the map screen; each cell shows a name, either a distance or a
 * not-sharing notice with a matching location icon, and an avatar loaded through ImageLoader. The
 * context must be a GroupChatMapActivity, because the constructor casts it. Names prefer a
 * nickname from the SelectContanctNcik map, keyed by username, and fall back to the member's own
 * nick.
 */
package com.easemob.chatuidemo.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.renrizo.activity.R;
import com.alnetec.activity.SelectContanctNcik;
import com.alnetec.map.GroupChatMapActivity;
import com.alnetec.map.Members;
import com.alnetec.shaishai.util.ImageLoader;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MapGroupAdapter extends BaseAdapter {
	public List<Members> members = new ArrayList<Members>();
	public Activity context;
	public GroupChatMapActivity activity;
	ImageLoader imageLoader;
	/**
	 * Stays null when SelectContanctNcik has no instance at construction time; getView checks for
	 * that before using it.
	 */
	Map<String, String> nick_maps;

	public MapGroupAdapter(List<Members> members, Activity context) {
		this.context = context;
		this.members = members;
		this.activity = (GroupChatMapActivity) context;
		this.imageLoader = new ImageLoader(context);
		SelectContanctNcik contanct_ncik = SelectContanctNcik.getInstance();
		if (contanct_ncik != null) {
			this.nick_maps = contanct_ncik.getnicks();
		}
	}

	public int getCount() {
		return members.size();
	}

	/**
	 * getItem and getItemId return fixed values; getView reads rows straight from members by
	 * position instead.
	 */
	public Object getItem(int arg0) {
		return null;
	}

	public long getItemId(int arg0) {
		return 0;
	}

	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder hold;
		// Cells are recycled: a layout is inflated and its children cached in a ViewHolder tag
		// only when convertView is null.
		if (convertView == null) {
			hold = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.group_member_gridview_item, null);
			hold.iv_map_location = (ImageView) convertView
					.findViewById(R.id.iv_map_location);
			hold.huatong = (ImageView) convertView.findViewById(R.id.huatong);
			hold.img = (ImageView) convertView.findViewById(R.id.header_pic);
			hold.name = (TextView) convertView.findViewById(R.id.member_name);
			hold.count = (TextView) convertView.findViewById(R.id.member_info);
			convertView.setTag(hold);
		} else {
			hold = (ViewHolder) convertView.getTag();
		}
		if (nick_maps != null
				&& nick_maps.containsKey(members.get(position).getUsername())) {
			// Example: stored nickname Ann for a member whose own nick is Bob shows Ann(Bob).
			hold.name.setText(nick_maps.get(members.get(position).getUsername())
					+ "(" + members.get(position).getNick() + ")");
		} else {
			hold.name.setText(members.get(position).getNick());
		}
		// getIstrack must not be null, as equals is called on it; only the exact string true
		// counts as sharing location.
		if (members.get(position).getIstrack().equals("true")) {
			hold.count.setText("距离：     " + members.get(position).getDistance());
			hold.iv_map_location.setImageResource(R.drawable.map_location);

		} else {
			hold.count.setText("未共享地理位置");
			hold.iv_map_location.setImageResource(R.drawable.map_location_hui);
		}
		imageLoader.DisplayImage(members.get(position).getPhoto(), hold.img);

		return convertView;
	}

	final class ViewHolder {
		private ImageView img, iv_map_location, huatong;
		private TextView count, name;
	}
}
