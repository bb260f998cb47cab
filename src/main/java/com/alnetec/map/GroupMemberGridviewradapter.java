/*
 * Grid adapter showing each member's nickname, photo and a distance label, with a Filter that
 * narrows the list by nickname. The list passed to the constructor is kept by reference, and
 * published filter results replace it with another list. Photos are loaded asynchronously for each
 * bound view through CacheImageAsyncTask.
 */
package com.alnetec.map;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.util.LruCache;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import com.renrizo.activity.R;
import com.alnetec.cache.CacheImageAsyncTask;

import java.util.ArrayList;
import java.util.List;

public class GroupMemberGridviewradapter extends BaseAdapter implements Filterable {

	private LruCache<String, Bitmap> lruCache;

	private List<Members> members = new ArrayList<Members>();

	/**
	 * One holder reference shared by all getView calls; it is reassigned on every call before use.
	 */
	Holder holder = null;

	/**
	 * maxMemory is in KB and the budget is a fifth of it. For example, a 64 MB heap gives
	 * 65536 / 5 = 13107. MemberBitmapCache measures its entries in KB.
	 */
	private final int maxMemory = (int) (Runtime.getRuntime().maxMemory() / 1024);
	private final int cacheSize = maxMemory / 5;

	private LruCache<String, Bitmap> mLruCache = new MemberBitmapCache(GroupMemberGridviewradapter.this,cacheSize);
	private Context context;
	public GroupMemberGridviewradapter(List<Members> members,Context context){
		this.context=context;
		this.members=members;
	}
	@Override
	public int getCount() {
		return members == null ? 0 : members.size();
	}

	@Override
	public Object getItem(int i) {
		return members.get(i);
	}

	@Override
	public long getItemId(int arg0) {
		return arg0;
	}

	@SuppressLint("ViewHolder")
	@Override
	public View getView(int postion, View view, ViewGroup viewgroup) {
 // A recycled view carries its Holder as the tag, so findViewById runs once per inflated item.
 if (view == null) { 
			view = View.inflate(context, R.layout.group_member_gridview_item, null);
			holder = new Holder();
			holder.header = (ImageView) view.findViewById(R.id.header_pic);
			holder.name = (TextView) view.findViewById(R.id.member_name);
			holder.info = (TextView) view.findViewById(R.id.member_info);
			view.setTag(holder);
		} else { 
			holder = (Holder) view.getTag();
		} 

		holder.name.setText(members.get(postion).getNick());
		try {
			// A new task starts on every bind, recycled views included; if starting it throws, the
			// default avatar is set as the background.
			new CacheImageAsyncTask(holder.header,context).execute(members.get(postion).getPhoto());
		} catch (Exception e) {
			holder.header.setBackgroundResource(R.drawable.default_avatar);
			e.printStackTrace();
		}
		String result = getDistancebyusername(members.get(postion).getUsername());
		// Distance is a double turned into text, so a zero distance reads as 0.0 and gets the
		// not-shared label, while 12.5 appears in the distance label. Null only comes from a
		// username missing from the list.
		if(result != null&&!result.equals("0.0"))
			holder.info.setText("距离" + result + "米");
		else
			holder.info.setText(members.get(postion).getNick()+"未共享位置信息");
		return view;
	}
	
	 /**
	  * Returns the distance of the first member with this username as text, or null when none
	  * matches.
	  */
	 private String getDistancebyusername(String username){
		  String distance = null;
		  for(int i=0;i<members.size();i++){
			  if(members.get(i).getUsername().equals(username))
				  return members.get(i).getDistance()+"";
		  }
		  return distance;
	  }
	 
	  /**
	   * Snapshot of the full list, taken on the first filter and reused by every later one, so
	   * each query starts from it rather than from the narrowed list.
	   */
	  private ArrayList<Members> mUnfilteredData;
	  private ArrayFilter mFilter;

	 @Override
	  public Filter getFilter() {
	      if (mFilter == null) {
	          mFilter = new ArrayFilter();
	      }
	      return mFilter;
	  }
	 
	  private class ArrayFilter extends Filter {
		     @Override
		     protected FilterResults performFiltering(CharSequence prefix) {
		      FilterResults results = new FilterResults();

		      if (mUnfilteredData == null) {
		          mUnfilteredData = new ArrayList<Members>(members);
		      }

		      // An empty or null query restores the snapshot list itself, not a copy.
		      if (prefix == null || prefix.length() == 0) {
		          ArrayList<Members> list = mUnfilteredData;
		          results.values = list;
		          results.count = list.size();
		      } else {
		          ArrayList<Members> unfilteredValues = mUnfilteredData;
		          int count = unfilteredValues.size();

		          ArrayList<Members> newValues = new ArrayList<Members>(count);

		          for (int i = 0; i < count; i++) {
		   Members pc = unfilteredValues.get(i);
		              if (pc != null) {

		                  // Matches the query anywhere in the nickname, case-sensitively; null
		                  // members and null nicknames are skipped.
		                  if (pc.getNick()!= null&& pc.getNick().contains(prefix)) {
		                      newValues.add(pc);
		                  } 
		              }
		          }

		          results.values = newValues;
		          results.count = newValues.size();
		      }

		      return results;
		     }

		     @SuppressWarnings("unchecked")
			@Override
		     protected void publishResults(CharSequence constraint, FilterResults results) {
		      members = (List<Members>) results.values;
		         // An empty result invalidates the data set instead of only signalling a change.
		         if (results.count > 0) {
		             notifyDataSetChanged();
		         } else {
		             notifyDataSetInvalidated();
		         }
		     }
		 }

}
