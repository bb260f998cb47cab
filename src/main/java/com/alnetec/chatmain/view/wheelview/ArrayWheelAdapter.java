package com.alnetec.chatmain.view.wheelview;

import com.ali.fixHelper;

/**
 * The simple Array wheel adapter
 * 
 * @param <T>
 *            the element type
 */
public class ArrayWheelAdapter<T> implements WheelAdapter {

	public static final int DEFAULT_LENGTH = -1;

	// items  
	private T items[];
	// length 
	private int length; 

	static {
		fixHelper.fixfunc(new int[]{900, 901, 902, 903, 904});
	}

	/**
	 * Constructor
	 * @param items
	 *            the items array
	 */
    public ArrayWheelAdapter(T items[]) {
        this(items, DEFAULT_LENGTH);
    }

	public ArrayWheelAdapter(T items[], int length) {
		this.items = items;
		this.length = length;
	}

	@Override
    native public String getItem(int index) ;

	@Override
    native public int getItemsCount() ;

	@Override
    native public int getMaximumLength();
}
