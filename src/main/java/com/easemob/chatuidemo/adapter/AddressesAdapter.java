/*
 * Backs a contact-list view whose rows are maps with name and number keys, held in data; type
 * selects whether a row's button adds an app friend or sends an SMS invite through
 * InviteClickListener. The inner MyFilter searches its original list by substring of name, number
 * or a space-separated word of the name, and publishResults refills data in place and refreshes
 * the view. copydata is the unfiltered snapshot that an empty query restores; both filter methods
 * call methods on it, so it must be set before filtering.
 */
package com.easemob.chatuidemo.adapter;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ali.fixHelper;
import com.easemob.util.EMLog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 
 * 通讯录列表adapter
 * 
 */
public class AddressesAdapter extends BaseAdapter {
	Activity activity;
	Context context;
	ProgressDialog progressDialog;
	/**
	 * Rows currently shown; the listeners, the success runnables and the filter all read or change
	 * this same list object.
	 */
	List<Map<String, Object>> data;
	private List<Map<String, Object>> copydata;
	/**
	 * Row positions whose SMS invite was sent; InviteSuccess appends to it.
	 */
	List<Integer> list;
	/**
	 * type 1为通讯录中已有应用的用户 2为通讯录中未使用应用的用户
	 */
	int type;

	Zujian zujian;
	private LayoutInflater layoutInflater;
	/**
	 * True only while publishResults is inside its notifyDataSetChanged call.
	 */
	private boolean notiyfyByFilter;
	private MyFilter myFilter;

	// 方法体由热修复在运行时注入
	static {
		fixHelper.fixfunc(new int[]{8283, 8284, 8285, 8286, 8287, 8288, 8289, 8290});
	}

	public AddressesAdapter() {
	}

	public AddressesAdapter(Context context, List<Map<String, Object>> data,
			Activity activity, int type) {
		this.context = context;
		this.data = data;
		this.activity = activity;
		this.type = type;
	}

	@Override
	public native int getCount();

	@Override
	public native Object getItem(int index);

	@Override
	public native long getItemId(int index);

	@Override
	public native View getView(final int index, View view, ViewGroup arg2);

	@Override
	public native void notifyDataSetChanged();

	public final class Zujian {
		public TextView name;
		public TextView number;
		public ImageView header_pic;
		public Button add;
	}

	/**
	 * 搜索
	 */
	public native Filter getFilter();

	private class MyFilter extends Filter {
		List<Map<String, Object>> mOriginalList = null;

		public MyFilter(List<Map<String, Object>> myList) {
			this.mOriginalList = myList;
		}

		@Override
		protected synchronized FilterResults performFiltering(
				CharSequence prefix) {
			FilterResults results = new FilterResults();
			// A null original list is treated as empty, so a non-empty query then yields zero
			// matches.
			if (mOriginalList == null) {
				mOriginalList = new ArrayList<Map<String, Object>>();
			}
			EMLog.d("TAG", "contacts original size: " + mOriginalList.size());
			EMLog.d("TAG", "contacts copy size: " + copydata.size());
			// A null or empty query returns the full copydata snapshot, not mOriginalList.
			if (prefix == null || prefix.length() == 0) {
				results.values = copydata;
				results.count = copydata.size();
			} else {
				String prefixString = prefix.toString();
				final int count = mOriginalList.size();
				Log.i("count", count + "");
				final ArrayList<Map<String, Object>> newValues = new ArrayList<Map<String, Object>>();
				for (int i = 0; i < count; i++) {
					final Map<String, Object> map = mOriginalList.get(i);
					String name = map.get("name").toString();
					Log.i("name", name + "");
					String num = map.get("number").toString();
					Log.i("num", count + "");
					// Matching is case-sensitive substring search; the contains checks keep a row
					// from being added twice when several fields match.
					if (name.contains(prefixString)) {
						if (!newValues.contains(map))
							newValues.add(map);
					}
					// The word-by-word name check runs only when the number does not match; for
					// example, query 138 against number 13800 adds the row here and skips the word
					// loop.
					if (num != null && num.contains(prefixString)) {
						if (!newValues.contains(map))
							newValues.add(map);
					} else {
						final String[] words = name.split(" ");
						final int wordCount = words.length;
						for (int k = 0; k < wordCount; k++) {
							final String word = words[k];
							if (word.contains(prefixString)) {
								if (!newValues.contains(map))
									newValues.add(map);
								break;
							}
						}
					}

				}
				results.values = newValues;
				results.count = newValues.size();
			}
			return results;
		}

		@Override
		protected synchronized void publishResults(CharSequence constraint,
				FilterResults results) {
			// data is cleared and refilled in place, so the list the adapter was built with now
			// holds the results.
			data.clear();
			Log.i("copydata", copydata.toString());
			// A non-empty query with zero hits takes the else branch and restores all of copydata,
			// yet its count of 0 still leads to notifyDataSetInvalidated below.
			if (constraint != null && constraint.length() > 0
					&& results.count > 0) {
				data.addAll((List<Map<String, Object>>) results.values);
			} else {
				data.addAll(copydata);
			}
			if (results.count > 0) {
				notiyfyByFilter = true;
				notifyDataSetChanged();
				notiyfyByFilter = false;
			} else {
				notifyDataSetInvalidated();
			}
		}

	}

}
