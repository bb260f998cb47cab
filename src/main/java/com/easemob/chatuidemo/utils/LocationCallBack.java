/*
 * Single-method callback interface: implementers supply upDataLinster, which takes no arguments
 * and returns nothing.
 */
package com.easemob.chatuidemo.utils;

public interface LocationCallBack {
	public void upDataLinster();
}
