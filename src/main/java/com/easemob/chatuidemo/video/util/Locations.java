/*
 * Pairs a coordinate type with nested coordinate lists; the constructor keeps the caller's list,
 * not a copy, and toString is native.
 */
package com.easemob.chatuidemo.video.util;

import com.ali.fixHelper;

import java.util.ArrayList;

public class Locations {
	public String type;//坐标类型
	
	public ArrayList<ArrayList<Double>> coordinates;

	static {
		fixHelper.fixfunc(new int[]{2681, 2682});
	}

	public Locations(String type, ArrayList<ArrayList<Double>> coordinates) {
		super();
		this.type = type;
		this.coordinates = coordinates;
	}

	@Override
	public native String toString() ;

}
