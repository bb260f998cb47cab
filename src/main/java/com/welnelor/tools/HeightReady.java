/*
 * Measures an object's height from the phone's tilt: each accelerometer reading becomes an
 * elevation angle, and when that angle is in the accepted band, a height is worked out from the
 * person height and distance passed in. The caller supplies the intent extras peopleHeight
 * (centimetres, as a string), distance and degFu. The listener shares FLAG, Heig and degYang with
 * the Next button handler, which passes them on to HeightResult only when the last reading was
 * accepted. The listener and the two sound pools live from onCreate to onDestroy.
 */
package com.welnelor.tools;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.easemob.chatuidemo.DemoApplication;
import com.renrizo.activity.R;

public class HeightReady extends Activity {



	double dis,Heig;
	double distan;
	float degYang,degFu;
	private  float x ;
	private SensorManager sensorManager;
	private Sensor sensor;
	private Listener listener;
	
	private TextView tvDistance;
	String peopleHeight = "";
	boolean FLAG = false;
	SoundPool sp;
	SoundPool sp1;
	int music1;
	int music2;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		DemoApplication.getInstance().AddActivity(HeightReady.this);
		setContentView(R.layout.activity_height_ready);
		sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);

			sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		// The Listener constructor wires the Next button, so it must be built after setContentView
		// or findViewById finds no view.
		listener = new Listener();
		sensorManager.registerListener(listener, sensor,
				SensorManager.SENSOR_DELAY_UI);
		sp =new SoundPool(10,1,5);
		music1 = sp.load(this, R.raw.onclick, 1);
		sp1 =new SoundPool(10,1,5);
		music2 = sp1.load(this, R.raw.onclick_error, 1);
		Intent intent=getIntent();
		peopleHeight = intent.getStringExtra("peopleHeight");
		degFu = intent.getFloatExtra("degFu", 0);
		
		dis = intent.getDoubleExtra("distance",0);
		
		// peopleHeight must be a numeric string; Double.parseDouble throws on null or non-numeric
		// text, which ends onCreate.
		x =  (float) Double.parseDouble(peopleHeight)  ;
		
	
	}

	@Override
	protected void onDestroy() {
		// Unregistering stops sensor callbacks from arriving at this finished activity.
		sensorManager.unregisterListener(listener);
		sp.release();
		sp1.release();
		super.onDestroy();
	}
	class Listener implements SensorEventListener {

		Listener() {
			// 角度正确时跳转到结果页，否则提示角度错误
			findViewById(R.id.next_Button).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// FLAG and Heig hold the last reading that reached the tilt branch. Readings
					// outside the accepted angle set FLAG to false.
					if(FLAG){
						sp.play(music1, 1, 1, 0, 0, 1);
					Intent intent=new Intent(HeightReady.this,HeightResult.class);
					intent.putExtra("Heig", Heig);
					intent.putExtra("degFu", degFu);
					intent.putExtra("distance", dis);
					intent.putExtra("peopleHeight", peopleHeight);
					intent.putExtra("degYang", degYang);
					startActivity(intent);
					finish();
					}
					else
					{
						sp1.play(music2, 1, 1, 0, 0, 1);
						Toast.makeText(HeightReady.this, "角度错误。。", Toast.LENGTH_SHORT).show();
					}
				}
			});
		}

		@Override
		public void onAccuracyChanged(Sensor sensor, int accuracy) {

		}

		
		@Override
		public void onSensorChanged(SensorEvent event) {
			if (event.sensor.getType() != Sensor.TYPE_ACCELEROMETER)
				return;
			
			float x = event.values[0];
			float z = event.values[2];
			
			// 用于判断手机倾斜方向
			if (z >= 0 && x < 0) {
				degYang = (float) todegree((float) Math.atan2(z, x));
				if(degYang<=180&&degYang>=160){
					// 人高(cm)换算为米，加上仰角对应的高度
					Heig = HeightReady.this.x / 100 + dis * Math.tan(Math.toRadians(degYang - 90));
					FLAG=true;
				}
				else
				{
					FLAG=false;
				}
			}
			else
			{
				FLAG=false;
			}
		}
         private double todegree(float in) {
			
			
			return in*180/Math.PI;
		}

	}

}
