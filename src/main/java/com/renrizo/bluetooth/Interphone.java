/*
 * Holds one heard interphone as an unchanging record: the constructor sets five final fields and
 * each getter returns one of them as given.
 */
package com.renrizo.bluetooth;

/**
 * One interphone heard over Bluetooth: where it was and whose it is.
 */
public class Interphone {
	/**
	 * Stored as passed to the constructor; no range or null check is made on any field.
	 */
	private final double lat;
	private final double lon;
	private final String hxid;
	private final String username;
	private final String photo;

	public Interphone(double lat, double lon, String hxid, String username, String photo) {
		this.lat = lat;
		this.lon = lon;
		this.hxid = hxid;
		this.username = username;
		this.photo = photo;
	}

	public double getLat() {
		return lat;
	}

	public double getLon() {
		return lon;
	}

	public String getHxid() {
		return hxid;
	}

	public String getUsername() {
		return username;
	}

	public String getPhoto() {
		return photo;
	}
}
