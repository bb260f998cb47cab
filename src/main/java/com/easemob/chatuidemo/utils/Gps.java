package com.easemob.chatuidemo.utils;

/** A fix in WGS84 degrees; 0,0 means none yet. */
public class Gps {
	private final double wgLat;
	private final double wgLon;

	public Gps(double wgLat, double wgLon) {
		this.wgLat = wgLat;
		this.wgLon = wgLon;
	}

	public double getWgLat() {
		return wgLat;
	}

	public double getWgLon() {
		return wgLon;
	}
}
