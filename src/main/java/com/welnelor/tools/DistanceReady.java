/*
 * Second step of the distance measurement: an orientation listener registered in onCreate and
 * removed in onDestroy reads the pitch, sets FLAG and the distance on each finite reading, and
 * binds the input button's click handler, which reads those fields when clicked. The height
 * arrives from DistanceInput as a string extra. Fields are package-visible so
 * DistanceReady$Listener$1 can read them.
 */
package com.welnelor.tools;

import android.app.Activity;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.Button;

import com.renrizo.activity.R;

/**
 * Waits until the pitch is below -88° before letting the user continue to HeightReady with the
 * height, the distance worked out from the pitch and the angle.
 */
public class DistanceReady extends Activity {
	private SensorManager sensorManager;
	private Sensor sensor;
	/**
	 * Distance in metres from the last reading below -88 degrees; it keeps that value when the
	 * pitch later rises, while FLAG turns false.
	 */
	double dis;
	String peopleHeight;
	/**
	 * Pitch in degrees from values[1]; overwritten on every reading, including ones that fail the
	 * threshold.
	 */
	float degFu;
	/**
	 * True only while the latest finite pitch, rounded, is below -88 degrees.
	 */
	boolean FLAG;
	SoundPool sp;
	SoundPool sp1;
	int music1;
	int music2;
	int height1;
	private Listener listener;

	static void setDegFu(DistanceReady ready, float degFu) {
		ready.degFu = degFu;
	}

	static void setDis(DistanceReady ready, double dis) {
		ready.dis = dis;
	}

	static void setFlag(DistanceReady ready, boolean flag) {
		ready.FLAG = flag;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_distance_ready);

		getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);

		Intent intent = getIntent();
		// Kept as a string; the sensor callback parses it with Double.parseDouble, which throws
		// NumberFormatException for empty or non-numeric text.
		peopleHeight = intent.getStringExtra("peopleHeight");
		sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION);// 方向
		listener = new Listener();
		sensorManager.registerListener(listener, sensor,
				SensorManager.SENSOR_DELAY_NORMAL);
		sp = new SoundPool(10, AudioManager.STREAM_MUSIC, 5);
		music1 = sp.load(this, R.raw.onclick, 1);
		sp1 = new SoundPool(10, AudioManager.STREAM_MUSIC, 5);
		music2 = sp1.load(this, R.raw.onclick_error, 1);
	}

	@Override
	protected void onDestroy() {
		sensorManager.unregisterListener(listener);
		sp.release();
		sp1.release();
		super.onDestroy();
	}

	class Listener implements SensorEventListener {

		// 供点击监听访问外部Activity
		DistanceReady getReady() {
			return DistanceReady.this;
		}

		/**
		 * Rounds to two decimals: -88.004 becomes -8800.4, rounds to -8800, then -88.0, which is
		 * not below -88, so FLAG stays false.
		 */
		private double todegree(float angle) {

			double degree = Math.round(angle * 100);

			degree = degree / 100;
			return (degree);
		}

		@Override
		public void onSensorChanged(SensorEvent event) {
			float degFu = event.values[1];
			DistanceReady.this.degFu = degFu;
			if (!Double.isNaN(todegree(degFu))
					&& !Double.isInfinite(todegree(degFu))) {
				// The threshold uses the rounded pitch but the distance uses the raw one; at -88.5
				// with height 170, dis = 1.70 × tan(88.5°) ≈ 64.9 m.
				if (todegree(degFu) < -88) {
					FLAG = true;
					// The camera looks at the object's foot 90 + pitch degrees below the horizon,
					// from eye height (cm): distance (m) = height / tan(90 + pitch) = height ·
					// tan(-pitch).
					dis = Double.parseDouble(peopleHeight) / 100 * Math.tan(Math.toRadians(-degFu));
				} else {
					FLAG = false;
				}
			}

			// A new click listener replaces the button's old one on every event; it reads FLAG and
			// dis at click time, so the latest values are used.
			Button btn_input = (Button) findViewById(R.id.btn_input);
			btn_input.setOnClickListener(new DistanceReady$Listener$1(this));
		}

		@Override
		public void onAccuracyChanged(Sensor sensor, int accuracy) {

		}

	}
}
