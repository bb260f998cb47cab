package com.alnetec.chatmain.view.wheelview;

/**
 * Wheel adapter interface.
 */
public interface WheelAdapter {

    /**
     * @return the count of wheel items
     */
	public int getItemsCount();
	
	public String getItem(int index);
	public int getMaximumLength();
}
