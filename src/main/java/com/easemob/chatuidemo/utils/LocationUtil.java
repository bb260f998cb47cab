/*
 * Keeps one location client per application and registers itself as the client's listener. Each
 * fix replaces the base point. While the track flag is on, each fix also extends the track with
 * its point, distance, speed and altitude; getTracks serializes the track with Gson and
 * onstopTrack discards it. Fixes arrive only after startMonitor, and stopMonitor leaves the client
 * running while a track is on.
 */
package com.easemob.chatuidemo.utils;

import android.content.Context;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.easemob.chatuidemo.DemoApplication;
import com.easemob.chatuidemo.video.util.Locations;
import com.easemob.chatuidemo.video.util.Tracks;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The device's location, and the track recorded from it while a track is on
 * (DemoApplication.getGuijiFlag()).
 */
public class LocationUtil implements BDLocationListener {
	private static LocationUtil instance;
	private final Context app;
	private final LocationClient client;
	private Gps base = new Gps(0, 0);
	private Tracks track;

	private LocationUtil(Context context) {
		app = context.getApplicationContext();
		client = new LocationClient(app);
		LocationClientOption option = new LocationClientOption();
		option.setOpenGps(true);
		option.setCoorType("bd09ll");
		// Asks for a fix every 5000 ms.
		option.setScanSpan(5000);
		client.setLocOption(option);
		client.registerLocationListener(this);
	}

	public static synchronized LocationUtil getInstance(Context context) {
		// One per application (a test gets a new application each time).
		if (instance == null || instance.app != context.getApplicationContext()) {
			instance = new LocationUtil(context);
		}
		return instance;
	}

	/** The latest fix, or 0,0 before the first. */
	public Gps getBaseLocation() {
		return base;
	}

	public void startMonitor() {
		client.start();
	}

	/** Stops listening, unless a track is being recorded. */
	public void stopMonitor() {
		if (!DemoApplication.getInstance().getGuijiFlag()) {
			client.stop();
		}
	}

	/** The recorded track as JSON (a Tracks), or null when none was recorded. */
	public String getTracks() {
		return track == null ? null : new Gson().toJson(track);
	}

	/** Drops the recorded track. */
	public void onstopTrack() {
		track = null;
	}

	@Override
	public void onReceiveLocation(BDLocation location) {
		base = new Gps(location.getLatitude(), location.getLongitude());
		if (DemoApplication.getInstance().getGuijiFlag()) {
			record(location);
		}
	}

	private void record(BDLocation location) {
		// Points are stored as [lon, lat], the order the LineString coordinates use and that
		// distanceKm reads.
		ArrayList<Double> point = new ArrayList<Double>(Arrays.asList(location.getLongitude(), location.getLatitude()));
		long now = System.currentTimeMillis();
		if (track == null) {
			// The first fix opens the track with no distance, and each later fix adds the distance
			// from the previous end point.
			track = new Tracks(now, now, point, point, location.getAddrStr(), location.getAddrStr(), null, 0, 0, 0,
					location.getAltitude(), location.getAltitude(), 0,
					new Locations("LineString", new ArrayList<ArrayList<Double>>()));
		} else {
			track.mile += distanceKm(track.to_point, point);
		}
		track.location.coordinates.add(point);
		track.to_point = point;
		track.to_place = location.getAddrStr();
		track.end_time = now;
		// Average speed in km/h. For example, 3 km over 1,800,000 ms is 0.5 h, which gives 6 km/h.
		// On the first fix hours is 0, so speed stays 0.
		double hours = (track.end_time - track.start_time) / 3600000.0;
		track.speed = hours > 0 ? track.mile / hours : 0;
		// Only the highest speed the location reports is kept.
		track.highest_speed = Math.max(track.highest_speed, location.getSpeed());
		track.alt = location.getAltitude();
		track.highest_alt = Math.max(track.highest_alt, track.alt);
	}

	/** Great-circle distance between two [lon, lat] points. */
	private static double distanceKm(ArrayList<Double> from, ArrayList<Double> to) {
		double lat1 = Math.toRadians(from.get(1));
		double lat2 = Math.toRadians(to.get(1));
		double dLat = lat2 - lat1;
		double dLon = Math.toRadians(to.get(0) - from.get(0));
		double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
				+ Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
		// Haversine formula with an Earth radius of 6371 km. For example, two points 0.01° of
		// latitude apart are about 1.11 km apart.
		return 6371.0 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
	}
}
