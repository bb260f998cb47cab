package com.alnetec.map;

/** Where a group member is: latitude and longitude (from the server's JSON). */
public class location {
	double lat;
	double lng;
}
