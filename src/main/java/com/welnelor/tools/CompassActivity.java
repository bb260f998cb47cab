/*
 * Shows a compass: it reads the orientation sensor's azimuth, turns the dial image the opposite
 * way so its north mark keeps pointing north, prints the angle, and names the cardinal direction
 * when the heading is within 10 degrees of one. onCreate sets the layout, then initView finds the
 * widgets and the SensorManager, initData reads the screen width and builds the Hand view, and
 * initEvent attaches the click listeners, which need the views initView found. The sensor listener
 * is registered in onResume and removed in onPause and onStop, so readings arrive only while the
 * screen is in front. currentDegree carries the dial angle from one event to the next.
 */
package com.welnelor.tools;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekey.OnekeyShare;

import com.renrizo.activity.R;

public class CompassActivity extends NrActivity implements SensorEventListener {
	private ImageView mIvDial;// 圆盘
	private TextView mTv;// 角度
	private ImageView iv_share;
	private SensorManager sensorManager;
	private Hand hand;
	/**
	 * Dial angle in degrees left by the previous sensor event; it is the start angle of the next
	 * RotateAnimation and begins at 0.
	 */
	private float currentDegree;
	private TextView tv_title;
	private int screenW;
	private  int px;
	private TextView txtDirection;
	private TextView txtLcation;
	private RelativeLayout mRlbg;
	private Button mBtnback;

	/**
	 * Static accessors let the separate top-level listener classes reach private members of this
	 * activity.
	 */
	static int getPx(CompassActivity activity) {
		return activity.px;
	}

	static int getScreenW(CompassActivity activity) {
		return activity.screenW;
	}

	/**
	 * Bridge for CompassActivity$2, which is a separate class and cannot call the private
	 * showShare directly.
	 */
	static void callShowShare(CompassActivity activity) {
		activity.showShare();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTopBackground();
		setContentView(R.layout.activity_compass);
		initView();//初始化控件
		initData();//数据初始化 
		initEvent();//事件初始化
	}

	@Override
	protected void onResume() {
		super.onResume();
		// SENSOR_DELAY_GAME delivers readings faster than the normal rate, so the 200 ms dial
		// animations follow the phone closely.
		sensorManager.registerListener(this,
				sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION),
				SensorManager.SENSOR_DELAY_GAME);
	}

	@Override
	protected void onPause() {
		super.onPause();
		sensorManager.unregisterListener(this);
	}

	@Override
	protected void onStop() {
		super.onStop();
		sensorManager.unregisterListener(this);
	}

	@Override
	public void onSensorChanged(SensorEvent event) {
		// For an orientation event values[0] is the azimuth in degrees from 0 to 360; the int cast
		// below truncates, so 123.9 shows as "123° ".
		float degree = event.values[0];// 存放了方向值
		String s = (int) degree + "° ";
		mTv.setText(s);

		// 创建旋转动画（反向转过degree度）
		RotateAnimation ra = new RotateAnimation(currentDegree, 360 - degree,
				Animation.RELATIVE_TO_SELF, 0.5f,
				Animation.RELATIVE_TO_SELF, 0.5f);
		// 设置动画持续时间
		ra.setDuration(200);
		// 运行动画
		mIvDial.startAnimation(ra);

		// The dial turns by minus the heading: facing east (degree 90) puts it at 270; storing
		// that angle makes the next animation start from here instead of jumping back.
		currentDegree = 360 - degree;

		// Each direction name covers an open 20-degree window: north below 10 or above 350 (so 5
		// and 355 both match), east 80 to 100, south 170 to 190, west 260 to 280; exactly 80 falls
		// to the else branch and clears the text, and txtLcation shows only while facing north.
		if (degree < 10 || degree > 350) {
			txtDirection.setText("北");
			txtLcation.setVisibility(TextView.VISIBLE);
		} else if (degree < 100 && degree > 80) {
			txtDirection.setText("东");
			txtLcation.setVisibility(TextView.GONE);
		} else if (degree < 190 && degree > 170) {
			txtDirection.setText("南");
			txtLcation.setVisibility(TextView.GONE);
		} else if (degree < 280 && degree > 260) {
			txtDirection.setText("西");
			txtLcation.setVisibility(TextView.GONE);
		} else {
			txtDirection.setText("");
			txtLcation.setVisibility(TextView.GONE);
		}

	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}

	// 绘制指针
	class Hand extends View {
		/**
		 * Fixed pixel position of the pointer bitmap's top-left corner inside this view.
		 */
		public int x = 100;
		public int y = 500;
		public Bitmap bitmap;
		public Paint paint;

		@SuppressLint("DrawAllocation")
		public Hand(Context context) {
			super(context);
			// The pointer bitmap is decoded once here so onDraw only has to draw it.
			bitmap = BitmapFactory.decodeResource(getResources(),
					R.drawable.compass_pointer);
			paint = new Paint();
		}

		@Override
		protected void onDraw(Canvas canvas) {
			canvas.drawBitmap(bitmap, x, y, paint);
		}
	}

	/**
	 * Must run before initEvent, which calls setOnClickListener on tv_title, iv_share and mBtnback
	 * found here.
	 */
	private void initView() {
		setContentView(R.layout.activity_compass);
		iv_share = (ImageView) findViewById(R.id.iv_share);
		mTv = (TextView) findViewById(R.id.textView1);// 指向角度的TextView
		txtDirection = (TextView) findViewById(R.id.textView2);// 方向TextView
		txtLcation = (TextView) findViewById(R.id.txt_lcation);// 定位TextView
		mIvDial = (ImageView) findViewById(R.id.dial);// 表盘
		mBtnback =(Button) findViewById(R.id.btnleft);
		tv_title = (TextView) findViewById(R.id.tv_title);
		tv_title.setText(R.string.digitalcompass);
		mRlbg = (RelativeLayout) findViewById(R.id.rl_bg);
		// onResume runs after onCreate, so this manager exists before the first registerListener
		// call.
		sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
	}

	private void initEvent() {
		tv_title.setOnClickListener(new CompassActivity$1(this));
		iv_share.setOnClickListener(new CompassActivity$2(this)); 
		mBtnback.setOnClickListener(new CompassActivity$3(this));
	}

	private void initData() {
		// Fills screenW with the display width in pixels, read back through getScreenW.
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		screenW = dm.widthPixels;
		px = 0;
		hand = new Hand(this);
	}

	private void showShare() {
		// ShareSDK is initialised each time the panel opens; the share text is a fixed prefix
		// followed by the current title text set in initView.
		ShareSDK.initSDK(this);
		OnekeyShare oks = new OnekeyShare();
		oks.disableSSOWhenAuthorize();
		oks.setTitle("鸟人");
		oks.setTitleUrl("http://www.tools.example/download");
		oks.setText("[鸟人]" + tv_title.getText().toString());
		oks.setImagePath("/sdcard/namecard/alnetec.png");
		oks.setUrl("http://www.tools.example/download");
		oks.setSite(getString(com.zenrilix.R.string.app_name));
		oks.setSiteUrl("http://www.tools.example/download");
		oks.show(CompassActivity.this);
	}
}
