/*
 * Stand-in for the Baidu location SDK (a device-location service, not rebuilt here): it reports
 * the device location that Android's LocationManager gives (a test or run sets it), with the
 * coordinates as the device gives them. Called members only.
 */
package com.baidu.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    private final LocationManager manager;
    private final List<BDLocationListener> listeners = new ArrayList<BDLocationListener>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;
    private final LocationListener relay = new LocationListener() {
        public void onLocationChanged(Location location) {
            report(location);
        }

        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        public void onProviderEnabled(String provider) {
        }

        public void onProviderDisabled(String provider) {
        }
    };

    public LocationClient(Context context) {
        manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    /** Reports the last known fix at once, then each new one. */
    public void start() {
        if (started) {
            return;
        }
        started = true;
        manager.requestLocationUpdates(LocationManager.GPS_PROVIDER, option.scanSpan, 0, relay, Looper.getMainLooper());
        Location last = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        if (last != null) {
            report(last);
        }
    }

    public void stop() {
        started = false;
        manager.removeUpdates(relay);
    }

    private void report(Location location) {
        for (BDLocationListener listener : new ArrayList<BDLocationListener>(listeners)) {
            listener.onReceiveLocation(new BDLocation(location));
        }
    }
}
