/*
 * Shows a zoomable camera preview. The surface callbacks drive the camera: surfaceCreated opens it
 * through CameraInterface, which calls cameraHasOpened back to start the preview on the held
 * surface, and surfaceDestroyed stops it. Every slider change passes its progress to
 * CameraInterface as the zoom setting, whether or not the camera is open yet.
 */
package com.welnelor.tools;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;

import com.renrizo.activity.R;
import com.welnelor.magnifier.CameraInterface;

/**
 * Magnifier: the camera preview through CameraInterface, zoomed by the slider. The camera opens
 * when the preview surface is made and is freed when it goes.
 */
public class MagnifierActivity extends NrActivity implements SurfaceHolder.Callback,
		CameraInterface.CamOpenOverCallback {
	/**
	 * Kept from onCreate so cameraHasOpened can hand the same surface to the preview.
	 */
	private SurfaceHolder mHolder;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTopBackground();
		setContentView(R.layout.activity_magnifier);
		TextView title = (TextView) findViewById(R.id.tv_title);
		title.setText("放大镜");
		Button back = (Button) findViewById(R.id.btnleft);
		back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		SurfaceView surface = (SurfaceView) findViewById(R.id.surface);
		mHolder = surface.getHolder();
		mHolder.addCallback(this);
		SeekBar zoom = (SeekBar) findViewById(R.id.sb_zoom);
		zoom.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
				// fromUser is not checked, so changes set from code are applied as well as the
				// user's drags.
				CameraInterface.getInstance().setParameters(progress);
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
			}

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
			}
		});
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		CameraInterface.getInstance().doOpenCamera(this);
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		CameraInterface.getInstance().doStopCamera();
	}

	/** Starts the preview with the screen's height to width ratio. */
	@Override
	public void cameraHasOpened() {
		DisplayMetrics dm = getResources().getDisplayMetrics();
		// Height over width, e.g. 1920 by 1080 pixels gives about 1.78; casting before dividing
		// avoids integer division, which would give 1.
		CameraInterface.getInstance().doStartPreview(mHolder, (float) dm.heightPixels / dm.widthPixels);
	}
}
