/*
 * Adapts a list of contact maps to rows that show a name, a number and an invite button. Rows
 * reuse recycled views through the Zujian holder stored in each view's tag. Positions listed in
 * click get a grey, unclickable button, and all other rows get the clickable style. The static
 * accessors let the listener classes in this package read the context, activity and click list,
 * and set or read a progress dialog.
 */
package com.alnetec.map;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.ali.fixHelper;
import com.renrizo.activity.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 
 * 通讯录adapter
 */
public class AddressesAdapter extends BaseAdapter {

	private ProgressDialog progressDialog;
	/**
	 * Each map must hold String values under "name" and "number"; any other value type fails the
	 * cast in getView.
	 */
	private List<Map<String, Object>> data;
	private LayoutInflater layoutInflater;
	private Context context;
	Zujian zujian = null;
	private Activity activity;
	int type;
	/**
	 * Row positions whose invite button is shown disabled; it starts empty, and getView only reads
	 * it.
	 */
	private List<Integer> click = new ArrayList<Integer>();

	// Accessors used by the click listener classes
	static Context getContext(AddressesAdapter adapter) {
		return adapter.context;
	}

	static void setProgressDialog(AddressesAdapter adapter, ProgressDialog progressDialog) {
		adapter.progressDialog = progressDialog;
	}

	static ProgressDialog getProgressDialog(AddressesAdapter adapter) {
		return adapter.progressDialog;
	}

	static Activity getActivity(AddressesAdapter adapter) {
		return adapter.activity;
	}

	static List<Integer> getClick(AddressesAdapter adapter) {
		return adapter.click;
	}

	public AddressesAdapter() {
	}

	public AddressesAdapter(Context context, List<Map<String, Object>> data,
			Activity activity, int type) {
		this.data = data;
		this.context = context;
		this.activity = activity;
		this.type = type;
		// The inflater is made once from the context and reused for every new row.
		this.layoutInflater = LayoutInflater.from(context);
	}

	public int getCount() {
		return data.size();
	}

	public Object getItem(int arg0) {
		return data.get(arg0);
	}

	public long getItemId(int arg0) {
		// The position doubles as the id, so ids do not follow an item when the list changes.
		return arg0;
	}

	
	@SuppressLint("ResourceAsColor")
	public View getView(final int position, View convertView, ViewGroup parent) {
		Zujian zujian;
		// A new row is inflated and its child views are looked up once; later binds read them back
		// from the tag.
		if (convertView == null) {

			zujian = new Zujian();
			convertView = layoutInflater.inflate(
					R.layout.addresses_list_item, null);
			zujian.header_pic = (ImageView) convertView
					.findViewById(R.id.header_pic);
			zujian.name = (TextView) convertView
					.findViewById(R.id.addresses_name);
			zujian.number = (TextView) convertView
					.findViewById(R.id.addresses_number);
			zujian.add = (Button) convertView.findViewById(R.id.add);
			zujian.add.setBackgroundResource(R.drawable.can_click);
			zujian.add.setTag(position);
			convertView.setTag(zujian);

		} else {
			zujian = (Zujian) convertView.getTag();

			// A recycled view may have been greyed out for another row, so the enabled look is
			// restored before this position is checked.
			zujian.add.setBackgroundResource(R.drawable.can_click);
			zujian.add.setTextColor(Color.parseColor("#3BCCB3"));
			zujian.add.setClickable(true);
			
		}

		
		// The avatar is hidden on every contact row, whether it is new or recycled.
		zujian.header_pic.setVisibility(View.GONE);

		zujian.add.setText("邀请");
		
		zujian.name.setText((String) data.get(position).get("name"));
		zujian.number.setText((String) data.get(position).get("number"));
		
		// The loop checks whether this position is in click. Example: with click=[3], row 3 gets a
		// black label on the disabled background and no clicks, while row 4 keeps the teal label
		// from above.
		for (int j = 0; j < click.size(); j++) {
			if (click.get(j).equals(position)) {
				zujian.add.setBackgroundResource(R.drawable.canont_click);
				zujian.add.setTextColor(Color.BLACK);
				zujian.add.setClickable(false);
			}
			
		}
		
		// A new listener is made on every bind, so a recycled view acts on the position it now
		// shows.
		zujian.add.setOnClickListener(new AddressesAdapter$1(this, position));
		return convertView;
	}

	/**
	 * View holder for one row, cached in the row view's tag so findViewById runs only when the
	 * view is inflated.
	 */
	public final class Zujian {
		public TextView name;
		public ImageView header_pic;
		public TextView number;
		public Button add;

		static {
			fixHelper.fixfunc(new int[]{4468, 1});
		}
	}
}
