/*
 * Starts location updates at construction, with GPS on, bd09ll coordinates, full address and a
 * 5000 ms interval. The first non-null fix fills the protected fields, is broadcast and is copied
 * into map, whose monitor wakes any thread blocked in getlocation. Any later callback, and a null
 * location, stops the client and drops the reference to it.
 */
package com.alnetec.activity;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

import java.util.HashMap;

/**
 * Wraps a Baidu LocationClient. It broadcasts the first fix once, as "com.alnetec.fdj", limited to
 * this app's package.
 */
public class ShaiShaiLocationActivity {

	protected double longitude;
	protected double latitude;
	protected String addrStr;
	/**
	 * Set by the first fix, so later callbacks take the stop branch.
	 */
	private boolean isgetposition;
	private Context context;
	private LocationClient locationClient;
	private LocationClientOption option;
	/**
	 * Filled once with string values under its own lock; getlocation waits on it.
	 */
	private HashMap map;

	public ShaiShaiLocationActivity(Context context) {
		this.context = context;
		locationClient = new LocationClient(context);
		option = new LocationClientOption();
		option.setOpenGps(true);
		option.setCoorType("bd09ll");
		option.setProdName("ShaiShaiPublish");
		option.setProdName("LocationDemo");
		option.setAddrType("all");
		option.setScanSpan(5000);
		locationClient.setLocOption(option);
		map = new HashMap();
		locationClient.registerLocationListener(new BDLocationListener() {
			@Override
			public void onReceiveLocation(BDLocation location) {
				if (location != null && !isgetposition) {
					longitude = location.getLongitude();
					latitude = location.getLatitude();
					addrStr = location.getAddrStr();
					Log.e("", "longitude:" + longitude + "latitude:" + latitude
							+ "addrStr:" + addrStr);
					isgetposition = true;
					Intent intent = new Intent("com.alnetec.fdj");
					intent.setPackage(context.getPackageName());
					// Values are sent as strings; a null address becomes the text "null".
					intent.putExtra("longitude", longitude + "");
					intent.putExtra("latitude", latitude + "");
					intent.putExtra("addrStr", addrStr + "");
					context.sendBroadcast(intent);
					synchronized (map) {
						map.put("longitude", longitude + "");
						map.put("latitude", latitude + "");
						map.put("addrStr", addrStr + "");
						map.notifyAll();
					}
				} else {
					locationClient.stop();
					locationClient = null;
				}
			}
		});
		locationClient.start();
	}

	/**
	 * Blocks the caller until the first fix has been stored.
	 */
	protected HashMap getlocation() {
		synchronized (map) {
			// Rechecks the size after each wakeup. An interrupt restores the interrupt flag and
			// returns the map, which may still be empty.
			while (map.size() == 0) {
				try {
					map.wait();
				} catch (InterruptedException e) {
					Thread.currentThread().interrupt();
					break;
				}
			}
		}
		return map;
	}
}
