/*
 * Adapts a list of maps to rows with a round image and a name. Each map supplies an Integer
 * drawable id under img and a text under app_name. getView reuses recycled rows through a
 * ViewHolder kept in the view's tag and rebinds both fields every time.
 */
package com.alnetec.shaishai.util;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.renrizo.activity.R;
import com.alnetec.util.CircleImageView;

import java.util.List;
import java.util.Map;

public class FoundListAdapter extends BaseAdapter{
	private Context context;
	private List<Map<String, Object>>list;
	
	public FoundListAdapter(Context context,List<Map<String, Object>>list){
		this.context=context;
		this.list=list;
	}
	

	@Override
	public int getCount() {
		
		return list.size();
	}

	@Override
	public Object getItem(int arg0) {
		
		// Returns the position itself rather than the map; getItemId does the same.
		return arg0;
	}

	@Override
	public long getItemId(int arg0) {
		
		return arg0;
	}

	@Override
	public View getView(int postion, View converView, ViewGroup viewgroup) {
		ViewHolder holder = null;
		if (converView == null) {
			converView = View.inflate(context,R.layout.foundlistview_item, null);
			holder = new ViewHolder();
			holder.pic=(CircleImageView) converView.findViewById(R.id.circleimage_view);
			holder.name=(TextView) converView.findViewById(R.id.app_name);
			
			converView.setTag(holder);
		} else {
			holder = (ViewHolder) converView.getTag();
		}
		// The img value must be an Integer resource id: another type fails the cast, and a missing
		// key throws when null is unboxed.
		holder.pic.setImageDrawable(context.getResources().getDrawable((Integer)list.get(postion).get("img")));
		holder.name.setText(list.get(postion).get("app_name").toString());
		return converView;
	}
	

	class ViewHolder {
		CircleImageView pic;
		TextView   name;

	}

}
