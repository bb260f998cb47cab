/*
 * Toggles the camera flash from one image. A tap while off asks CameraInterface to open the
 * camera, and the light only counts as on once the cameraHasOpened callback sets torch mode, sets
 * isOn and swaps the image. isOn then decides whether the next tap calls lightOff and whether
 * onPause must switch off.
 */
package com.welnelor.tools;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.renrizo.activity.R;
import com.welnelor.magnifier.CameraInterface;

/**
 * Flashlight: the switch opens the camera through CameraInterface and turns its flash to torch
 * mode; switching off, or leaving the screen, turns the flash off and frees the camera.
 */
public class FlashlightActivity extends NrActivity implements CameraInterface.CamOpenOverCallback {
	private ImageView mLight;
	private boolean isOn = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTopBackground();
		setContentView(R.layout.activity_flashlight);
		TextView title = (TextView) findViewById(R.id.tv_title);
		title.setText("手电筒");
		Button back = (Button) findViewById(R.id.btnleft);
		back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		mLight = (ImageView) findViewById(R.id.iv_light);
		mLight.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (isOn) {
					lightOff();
				} else {
					CameraInterface.getInstance().doOpenCamera(FlashlightActivity.this);
				}
			}
		});
	}

	@Override
	public void cameraHasOpened() {
		CameraInterface.getInstance().FlashModeETorch();
		isOn = true;
		mLight.setImageResource(R.drawable.light_on);
	}

	private void lightOff() {
		// The flash mode is set off while the camera is still open, before doStopCamera frees it.
		CameraInterface.getInstance().FlashModeOff();
		CameraInterface.getInstance().doStopCamera();
		isOn = false;
		mLight.setImageResource(R.drawable.light_off);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Checking isOn keeps onPause from stopping a camera this screen never opened.
		if (isOn) {
			lightOff();
		}
	}
}
