/*
 * A wheel adapter that shows each item as a plain TextView. getItem reuses a TextView convertView
 * when one is given and fills it from the subclass's getItemText, and observers are kept in a
 * DataSetObservable. Subclasses supply the item count and getItemText.
 */
package com.alnetec.util;

import android.content.Context;
import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alnetec.chatmain.view.adapters.WheelViewAdapter;

/** A wheel adapter whose items are texts: subclasses give the count and each item's text. */
public abstract class AbstractWheelTextAdapter implements WheelViewAdapter {
	protected Context context;
	/**
	 * The wheel's registered observers.
	 */
	private final DataSetObservable observers = new DataSetObservable();

	protected AbstractWheelTextAdapter(Context context) {
		this.context = context;
	}

	protected abstract CharSequence getItemText(int index);

	@Override
	public View getItem(int index, View convertView, ViewGroup parent) {
		TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
		// An index outside 0 to count - 1, such as -1 or the count itself, gets a blank label, and
		// getItemText is not called for it.
		view.setText(index >= 0 && index < getItemsCount() ? getItemText(index) : "");
		return view;
	}

	@Override
	public View getEmptyItem(View convertView, ViewGroup parent) {
		// An empty slot reuses any convertView as it is.
		return convertView != null ? convertView : new TextView(context);
	}

	@Override
	public void registerDataSetObserver(DataSetObserver observer) {
		observers.registerObserver(observer);
	}

	@Override
	public void unregisterDataSetObserver(DataSetObserver observer) {
		observers.unregisterObserver(observer);
	}
}
