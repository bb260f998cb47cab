/*
 * Stand-in for the Baidu location SDK (a device-location service, not rebuilt here): it reports
 * the device location that Android's LocationManager gives (a test or run sets it), with the
 * coordinates as the device gives them. Called members only.
 */
package com.baidu.location;

import android.location.Location;

public class BDLocation {
    private final Location location;

    BDLocation(Location location) {
        this.location = location;
    }

    public double getLatitude() {
        return location.getLatitude();
    }

    public double getLongitude() {
        return location.getLongitude();
    }

    /** Speed in km/h. */
    public float getSpeed() {
        return location.getSpeed() * 3.6f;
    }

    public double getAltitude() {
        return location.hasAltitude() ? location.getAltitude() : Double.MIN_VALUE;
    }

    /** The device gives no address. */
    public String getAddrStr() {
        return null;
    }
}
