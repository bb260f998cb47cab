/*
 * Text adapter for a wheel whose items come from an array it keeps as given. The text lookup and
 * the item count are native methods, registered in the static block.
 */
package com.alnetec.chatmain.view.adapters;

import android.content.Context;

import com.ali.fixHelper;
import com.alnetec.util.AbstractWheelTextAdapter;

public class ArrayWheelAdapter<T> extends AbstractWheelTextAdapter {
	
	private T items[];

	static {
		fixHelper.fixfunc(new int[]{1328, 1329, 1330});
	}

	/**
	 * Constructor
	 * 
	 * @param context
	 *            the current context
	 * @param items
	 *            the items
	 */
	public ArrayWheelAdapter(Context context, T items[]) {
		super(context);
		this.items = items;
	}
    native public CharSequence getItemText(int index) ;

    native public int getItemsCount() ;
}
