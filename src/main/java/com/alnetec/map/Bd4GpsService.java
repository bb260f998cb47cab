/*
 * A self-rescheduling Runnable on the main looper does the work. Each run reads the last location
 * from LocationUtil, posts it from a new thread when either coordinate is non-zero, then queues
 * itself again PERIOD later. startUplocation starts location monitoring and the loop;
 * stopUplocation removes the queued run.
 */
package com.alnetec.map;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alnetec.util.Path;
import com.easemob.chatuidemo.DemoApplication;
import com.easemob.chatuidemo.utils.Gps;
import com.easemob.chatuidemo.utils.LocationUtil;
import com.renrizo.HttpUtil.HttpUtil;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

/**
 * Reports the device's location (LocationUtil) to the server (Path.loc) every 10 seconds while
 * the user shares it with the group.
 */
public class Bd4GpsService {
	/**
	 * The time between uploads, in milliseconds.
	 */
	private static final long PERIOD = 10000;
	private final Context context;
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final Runnable upload = new Runnable() {
		public void run() {
			Gps gps = LocationUtil.getInstance(context).getBaseLocation();
			// A reading of 0,0 is treated as no fix yet and is not sent, but the loop still
			// reschedules below.
			if (gps.getWgLat() != 0 || gps.getWgLon() != 0) {
				final Map<String, String> map = new HashMap<String, String>();
				map.put("login", DemoApplication.getInstance().getUserName());
				map.put("access_token", DemoApplication.getInstance().getToken());
				map.put("lat", String.valueOf(gps.getWgLat()));
				map.put("lon", String.valueOf(gps.getWgLon()));
				// The HTTP call runs on its own thread because this runnable runs on the main
				// thread.
				new Thread() {
					public void run() {
						try {
							HttpUtil.submitPostData(map, "utf-8", new URL(Path.loc));
						} catch (MalformedURLException e) {
							e.printStackTrace();
						}
					}
				}.start();
			}
			handler.postDelayed(this, PERIOD);
		}
	};

	public Bd4GpsService(Context context) {
		// Keeps the application context, so the queued runnable holds no reference to an activity.
		this.context = context.getApplicationContext();
	}

	public void startUplocation() {
		LocationUtil.getInstance(context).startMonitor();
		// Removing any queued run first means a second call to start does not run two loops at
		// once.
		handler.removeCallbacks(upload);
		handler.post(upload);
	}

	public void stopUplocation() {
		handler.removeCallbacks(upload);
	}
}
