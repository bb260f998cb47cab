/*
 * Shows the result of a height measurement: onCreate reads the values HeightReady put in the
 * intent, rounds them to two decimals and fills the text views. findView must run before setData,
 * because setData writes into the views that findView looks up. The title and the back button both
 * just close the screen.
 */
package com.welnelor.tools;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.TextView;

import com.easemob.chatuidemo.DemoApplication;
import com.renrizo.activity.R;

import java.math.BigDecimal;

public class HeightResult extends Activity {

	private Button mBtnRet;
	private Button mBtnRes;
	private TextView mHeight;
	
	private TextView mBodyHeight;
	
	private TextView mAngleup;
	
	private TextView mAngle;
	
	private TextView mDistance;
	
	private TextView mTvTilte;
	String peopleHeight;
	private float degYang,degFu;
	private double dis;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		DemoApplication.getInstance().AddActivity(HeightResult.this);
		setContentView(R.layout.activity_height_result);

		findView();
		getData();
		setData();
		onClick();
	}
   double  height1;
	
	private void getData() {
		Intent intent = getIntent();
		
		// Missing extras fall back to 0, so an intent without them shows 0.0 m and angles derived
		// from 0.
		height1 = intent.getDoubleExtra("Heig", 0);
		dis =  intent.getDoubleExtra("distance",0);
		peopleHeight  =  intent.getStringExtra("peopleHeight");
		
		degYang = intent.getFloatExtra("degYang", 0);
		degFu = intent.getFloatExtra("degFu", 0);
		
		Log.e("Height", "yang:" + degYang);

		
	}
	private void setData() {
		
		// Angles are shown as offsets from 90°, rounded half-up to two places; for example,
		// degYang 165.456 becomes 90 − 165.456 = −75.456, shown as −75.46°.
		double degFu1 = new BigDecimal(degFu-90).setScale(2,BigDecimal.ROUND_HALF_UP).doubleValue();
		double degYang1 = new BigDecimal(90-degYang).setScale(2,BigDecimal.ROUND_HALF_UP).doubleValue();
		// BigDecimal(double) rounds the exact binary value of the double, for example 39.0241 →
		// 39.02.
		double height = new BigDecimal(height1).setScale(2,BigDecimal.ROUND_HALF_UP).doubleValue();
		double dis1 = new BigDecimal(dis).setScale(2,BigDecimal.ROUND_HALF_UP).doubleValue();
				
		// peopleHeight is shown as received, so a null extra prints as "nullcm".
		mHeight.setText(peopleHeight+"cm");
		mBodyHeight.setText(height+"m");
		mDistance.setText(dis1+"m");
		mAngle.setText(degFu1+"°");
		mAngleup.setText(degYang1+"°");
	}
	private void onClick() { 
mBtnRet.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
			}
		});
mTvTilte.setOnClickListener(new OnClickListener() {
	
	@Override
	public void onClick(View v) {
		finish();
	}
});
	}
	private void findView() {
		mTvTilte=(TextView) findViewById(R.id.tv_title);
		mTvTilte.setText(R.string.distance);
	
		mHeight =(TextView) findViewById(R.id.height_result);
		mAngle= (TextView) findViewById(R.id.angle);
		mAngleup= (TextView) findViewById(R.id.angleup);
		mDistance= (TextView ) findViewById(R.id.distance_result);
		mBodyHeight= (TextView)findViewById(R.id.height_result_body);

		mBtnRet = (Button) findViewById(R.id.btnleft);
	}

}
