/*
 * Contract for a wheel's data: item count, item text and maximum text length.
 */
package com.alnetec.chatmain.view.wheelcity;

/**
 * Wheel adapter interface.
 */
public interface WheelAdapter {
	
	public int getItemsCount();
	public String getItem(int index);
	public int getMaximumLength();
}
