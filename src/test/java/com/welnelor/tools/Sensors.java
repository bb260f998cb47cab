package com.welnelor.tools;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

/** Feeds the tools' sensors through Robolectric's sensor manager. */
class Sensors {

	static SensorManager manager() {
		return (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
	}

	/** Puts a sensor of this type on the device; do it before the screen registers for it. */
	static void add(int type) {
		shadowOf(manager()).addSensor(ShadowSensor.newInstance(type));
	}

	/** One reading to every listener of the sensor. */
	static void send(int type, float... values) {
		Sensor sensor = manager().getDefaultSensor(type);
		shadowOf(manager()).sendSensorEventToListeners(
				SensorEventBuilder.newBuilder().setSensor(sensor).setValues(values).build(), sensor);
	}

	/** Lets background threads run for ms, then runs what they posted to the main thread. */
	static void wait(int ms) throws InterruptedException {
		Thread.sleep(ms);
		shadowOf(Looper.getMainLooper()).idle();
	}
}
