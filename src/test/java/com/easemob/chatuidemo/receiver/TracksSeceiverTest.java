/*
 * Checks that TracksSeceiver, started with the intent the map uses, records GPS fixes into
 * LocationUtil's track while DemoApplication's guiji flag is on, and stops updating once
 * destroyed. fix() pushes one location through the shadow LocationManager and then advances the
 * main looper past the update interval, so each call yields one recorded point.
 */
package com.easemob.chatuidemo.receiver;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;

import com.easemob.chatuidemo.DemoApplication;
import com.easemob.chatuidemo.utils.LocationUtil;
import com.easemob.chatuidemo.video.util.Tracks;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class TracksSeceiverTest {

	@Before
	public void newLocation() {
		com.alnetec.shaishai.Posts.newLocation();
	}


	private static void fix(Context context, double lat, double lon) {
		Location here = new Location(LocationManager.GPS_PROVIDER);
		here.setLatitude(lat);
		here.setLongitude(lon);
		here.setTime(System.currentTimeMillis());
		here.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
		shadowOf((LocationManager) context.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
		// fixes come every 5 s
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
	}

	@Test
	public void theMapsTrackServiceRecordsUntilTheTrackEnds() {
		Context app = RuntimeEnvironment.getApplication();
		// the intent the map starts it with
		Intent start = new Intent("com.easemob.chatuidemo.receiver.TracksSeceiver").setPackage(app.getPackageName());
		// Resolving the intent proves that the manifest maps this action to TracksSeceiver in the
		// app's own package.
		assertEquals(TracksSeceiver.class.getName(), app.getPackageManager().resolveService(start, 0).serviceInfo.name);
		// The flag is turned on before the service starts, matching the state in which a track is
		// being recorded.
		DemoApplication.getInstance().setGuijiFlag(true);
		ServiceController<TracksSeceiver> service = Robolectric.buildService(TracksSeceiver.class, start).create().startCommand(0, 1);
		fix(app, 30.0, 120.0);
		fix(app, 30.01, 120.0);
		Tracks track = new Gson().fromJson(LocationUtil.getInstance(app).getTracks(), Tracks.class);
		assertEquals(2, track.location.coordinates.size());
		// mile is 1.11 after moving 0.01° of latitude, which is about 111 km per degree × 0.01, so
		// the value is in kilometres.
		assertEquals(1.11, track.mile, 0.01);

		// the track ends: the service stops and the location with it
		DemoApplication.getInstance().setGuijiFlag(false);
		service.destroy();
		fix(app, 30.02, 120.0);
		// The base location stays at the last recorded fix, 30.01, so the 30.02 fix after destroy
		// was ignored.
		assertEquals(30.01, LocationUtil.getInstance(app).getBaseLocation().getWgLat(), 1e-9);
	}
}
