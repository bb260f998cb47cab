/*
 * Multi-select dialog. Each ChoickData in the list given to the constructor is shown by the inner
 * adapter as a CheckBox row. Ticking a box writes straight back into that item's Selected flag, so
 * the caller's list is changed in place. View setup, the button handlers and getList are native,
 * and the static block calls fixHelper.fixfunc once when the class loads.
 */
package com.alnetec.authentication.util;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.GridView;
import android.widget.TextView;

import com.ali.fixHelper;
import com.renrizo.activity.R;

import java.util.List;

public class AbstractChoickDialog extends Dialog implements
		android.view.View.OnClickListener {

	static {
		fixHelper.fixfunc(new int[] { 5328, 5329, 5330, 5331, 5332, 5333, 5334 });
	}

	private Context mContext;
	protected TextView mTVTitle;
	protected Button mButtonOK, mButtonNO;

	protected DialogInterface.OnClickListener mOkClickListener;

	private GridView abstract_choic_gridview;

	/**
	 * The constructor stores the caller's reference, not a copy, so the adapter's checkbox
	 * listeners change the caller's ChoickData objects.
	 */
	List<ChoickData> choickDatas;

	private native void initView(Context pContext);

	public AbstractChoickDialog(Context pContext, List<ChoickData> choickDatas,
			int theme) {
		super(pContext, theme);
		this.choickDatas = choickDatas;
	}

	public native List<ChoickData> getList();

	protected native void onButtonOK();

	protected native void onButtonCancel();

	public native void setOnOKButtonListener(
			DialogInterface.OnClickListener pClickListener);

	@Override
	public native void onClick(View v);

	class AbstractChoickAdapter extends BaseAdapter {
		Context mContext;

		final class ViewHolder {
			public CheckBox checkBox;

			static {
				fixHelper.fixfunc(new int[] { 4256, 1 });
			}
		}

		public AbstractChoickAdapter(Context mContext) {
			super();
			this.mContext = mContext;
		}

		@Override
		public int getCount() {

			// A null list makes this throw, so the constructor must get a non-null list.
			return choickDatas.size();
		}

		/**
		 * getItem always returns null and getItemId always 0, so any reader must take items from
		 * choickDatas by position.
		 */
		@Override
		public Object getItem(int arg0) {

			return null;
		}

		@Override
		public long getItemId(int arg0) {

			return 0;
		}

		@Override
		public View getView(final int position, View convertView,
				ViewGroup parent) {
			ViewHolder holder;
			// A new row inflates check_box and caches its CheckBox in a ViewHolder tag. A recycled
			// row reuses the cached box, which is why its listener and state must be reset below.
			if (convertView == null) {
				holder = new ViewHolder();
				convertView = LayoutInflater.from(mContext).inflate(
						R.layout.check_box, null);
				holder.checkBox = (CheckBox) convertView
						.findViewById(R.id.checkBox1);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			holder.checkBox.setText(choickDatas.get(position).data);
			// drop the recycled view's listener so it does not write into the previous item
			holder.checkBox.setOnCheckedChangeListener(null);
			holder.checkBox.setChecked(choickDatas.get(position).Selected);
			holder.checkBox
					.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

						@Override
						public void onCheckedChanged(CompoundButton arg0,
								boolean arg1) {
							// position is captured per binding, so a tick on row 2 sets
							// choickDatas.get(2).Selected.
							choickDatas.get(position).Selected = arg1;

						}
					});
			return convertView;
		}

	}

	private AbstractChoickAdapter adapter;
}
