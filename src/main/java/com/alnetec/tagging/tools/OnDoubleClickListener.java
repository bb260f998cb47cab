package com.alnetec.tagging.tools;

import android.view.View;

/**
 * double click listener for buttons subclass should implements those method against the actions
 */
public interface OnDoubleClickListener {
	/**
	 * Called for a double click. OnSingleClick handles a lone click.
	 */
	public void OnDoubleClick(View v);
	public void OnSingleClick(View v);
}
