/*
 * Shows the device's GPS latitude and longitude in two text views. onCreate fills them at once
 * from the last known fix, then registers this activity for GPS updates; each update arrives
 * through onLocationChanged, and onDestroy unregisters it.
 */
package com.welnelor.tools;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.renrizo.activity.R;

/**
 * Position: the latitude and longitude of the last GPS fix, updated every second.
 */
public class GpsNewActivity extends NrActivity implements LocationListener {
	private LocationManager locationManager;
	private TextView mLatitude;
	private TextView mLongitude;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTopBackground();
		setContentView(R.layout.activity_gps);
		TextView title = (TextView) findViewById(R.id.tv_title);
		title.setText("经纬度");
		Button back = (Button) findViewById(R.id.btnleft);
		back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		mLatitude = (TextView) findViewById(R.id.tv_latitude);
		mLongitude = (TextView) findViewById(R.id.tv_longitude);
		locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
		// Called directly so the fields show something before the first update;
		// getLastKnownLocation may return null, which shows dashes.
		onLocationChanged(locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER));
		// 1000 ms minimum interval and 0 m minimum distance, so a fix can be shown up to once a
		// second even without movement.
		locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000, 0, this);
	}

	/** Shows the fix; null (none yet) shows dashes. */
	@Override
	public void onLocationChanged(Location location) {
		// Six decimals, e.g. 39.9042 prints as 39.904200°; String.format uses the default locale,
		// so the decimal mark may be a comma.
		mLatitude.setText(location == null ? "--" : String.format("%.6f°", location.getLatitude()));
		mLongitude.setText(location == null ? "--" : String.format("%.6f°", location.getLongitude()));
	}

	@Override
	public void onStatusChanged(String provider, int status, Bundle extras) {
	}

	@Override
	public void onProviderEnabled(String provider) {
	}

	@Override
	public void onProviderDisabled(String provider) {
	}

	@Override
	protected void onDestroy() {
		// Removed before super.onDestroy so no later update writes to this activity's views.
		locationManager.removeUpdates(this);
		super.onDestroy();
	}
}
