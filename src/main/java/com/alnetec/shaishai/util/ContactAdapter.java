package com.alnetec.shaishai.util;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.alnetec.activity.SelectContanctNcik;
import com.easemob.chatuidemo.domain.User;
import com.easemob.chatuidemo.widget.Sidebar;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.renrizo.activity.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The rows of the contact list: each shows the photo and the remark (from the nick map that
 * SelectContanctNcik loads) with the nick or 鸟人号 in brackets, or the nick or 鸟人号 alone. The
 * filter narrows the screen's own list in place to the users whose 鸟人号, nick or remark holds
 * the text; a notifyDataSetChanged that is not the filter's takes the list as the new whole. The
 * Sidebar finds the rows of a letter through SectionIndexer.
 */
public class ContactAdapter extends ArrayAdapter<User> implements SectionIndexer {
	/** The text of the last filter, to filter a rebuilt list the same way. */
	public static String text = "";
	private final int res;
	private final List<User> userList;
	private final List<User> copyUserList;
	private boolean notifyByFilter;
	private Filter filter;

	public ContactAdapter(Context context, int res, int searchBarRes, List<User> objects, Sidebar sidebar) {
		super(context, res, objects);
		this.res = res;
		this.userList = objects;
		this.copyUserList = new ArrayList<User>(objects);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(getContext()).inflate(res, parent, false);
		}
		User user = getItem(position);
		ImageView avatar = (ImageView) convertView.findViewById(R.id.avatar);
		avatar.setImageResource(R.drawable.default_avatar);
		if (!TextUtils.isEmpty(user.getPhotoUrl())) {
			ImageLoader.getInstance().displayImage(user.getPhotoUrl(), avatar);
		} else {
			ImageLoader.getInstance().cancelDisplayTask(avatar);
		}
		String remark = remark(user);
		((TextView) convertView.findViewById(R.id.name)).setText(remark == null ? name(user) : remark + "(" + name(user) + ")");
		return convertView;
	}

	private static String name(User user) {
		return TextUtils.isEmpty(user.getNick()) ? user.getUsername() : user.getNick();
	}

	private static String remark(User user) {
		SelectContanctNcik nicks = SelectContanctNcik.getInstance();
		Map<String, String> map = nicks == null ? null : nicks.getnicks();
		return map == null ? null : map.get(user.getUsername());
	}

	@Override
	public void notifyDataSetChanged() {
		super.notifyDataSetChanged();
		if (!notifyByFilter) {
			copyUserList.clear();
			copyUserList.addAll(userList);
		}
	}

	@Override
	public Filter getFilter() {
		if (filter == null) {
			filter = new Filter() {
				@Override
				protected FilterResults performFiltering(CharSequence prefix) {
					text = prefix == null ? "" : prefix.toString();
					List<User> found = new ArrayList<User>();
					for (User user : new ArrayList<User>(copyUserList)) {
						String remark = remark(user);
						if (user.getUsername().contains(text) || (user.getNick() != null && user.getNick().contains(text))
								|| (remark != null && remark.contains(text))) {
							found.add(user);
						}
					}
					FilterResults results = new FilterResults();
					results.values = found;
					results.count = found.size();
					return results;
				}

				@SuppressWarnings("unchecked")
				@Override
				protected void publishResults(CharSequence constraint, FilterResults results) {
					userList.clear();
					userList.addAll((List<User>) results.values);
					notifyByFilter = true;
					notifyDataSetChanged();
					notifyByFilter = false;
				}
			};
		}
		return filter;
	}

	/** A user's list letter: the first letter of its header, nick or 鸟人号, or # when none. */
	private static String letter(User user) {
		String source = TextUtils.isEmpty(user.getHeader()) ? name(user) : user.getHeader();
		char first = Character.toUpperCase(source.charAt(0));
		return first >= 'A' && first <= 'Z' ? String.valueOf(first) : "#";
	}

	@Override
	public Object[] getSections() {
		List<String> sections = new ArrayList<String>();
		for (int i = 0; i < getCount(); i++) {
			if (!sections.contains(letter(getItem(i)))) {
				sections.add(letter(getItem(i)));
			}
		}
		return sections.toArray();
	}

	@Override
	public int getPositionForSection(int section) {
		Object[] sections = getSections();
		for (int i = 0; section < sections.length && i < getCount(); i++) {
			if (letter(getItem(i)).equals(sections[section])) {
				return i;
			}
		}
		return 0;
	}

	@Override
	public int getSectionForPosition(int position) {
		return java.util.Arrays.asList(getSections()).indexOf(letter(getItem(position)));
	}
}
