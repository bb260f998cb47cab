/*
 * Stand-in for the Baidu location SDK (a device-location service, not rebuilt here): it reports
 * the device location that Android's LocationManager gives (a test or run sets it), with the
 * coordinates as the device gives them. Called members only.
 */
package com.baidu.location;

public interface BDLocationListener {
    void onReceiveLocation(BDLocation location);
}
