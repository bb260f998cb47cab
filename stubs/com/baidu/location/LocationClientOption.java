/*
 * Stand-in for the Baidu location SDK (a device-location service, not rebuilt here): it reports
 * the device location that Android's LocationManager gives (a test or run sets it), with the
 * coordinates as the device gives them. Called members only.
 */
package com.baidu.location;

public class LocationClientOption {
    int scanSpan = 1000;

    public void setOpenGps(boolean open) {
    }

    public void setCoorType(String type) {
    }

    public void setProdName(String name) {
    }

    public void setAddrType(String type) {
    }

    public void setScanSpan(int millis) {
        scanSpan = millis;
    }
}
