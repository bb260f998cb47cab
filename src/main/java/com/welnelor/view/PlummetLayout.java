/*
 * RelativeLayout that draws a level-style gauge: a fixed dashed line and a rounded bar, then three
 * concentric circles drawn after the canvas is rotated by an angle taken from the accelerometer.
 * The constructor registers the view as a legacy SensorListener and starts a thread that posts a
 * message every 100 ms to PlummetLayoutHandler, which invalidates the view. onSensorChanged
 * updates the angle and the outer ring color. onDetachedFromWindow unregisters the listener and
 * stops the thread. setdata supplies the velocity that decides the ring color.
 */
package com.welnelor.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.RectF;
import android.hardware.Sensor;
import android.hardware.SensorListener;
import android.hardware.SensorManager;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.Surface;
import android.view.WindowManager;
import android.widget.RelativeLayout;

public class PlummetLayout extends RelativeLayout implements SensorListener {

	private Context context;
	private Sensor mSensor;
	
	/**
	 * Outer ring color, chosen in onSensorChanged. It stays 0 (fully transparent) until the first
	 * sensor reading arrives, because onDraw copies it into paint3.
	 */
	public int color_paint;
	/**
	 * 屏幕宽
	 */
	private int mScreenW;
	/**
	 * 屏幕高
	 */
	private int mScreenH;
	
	Paint paint;
	Paint paint1;
	Paint paint2;
	Paint paint3;
	Paint paint4;
	Paint paint5;
	Paint dashed_paint;
	// 虚线
	DashPathEffect pathEffect;
	/**
	 * 角度
	 */
	private float degree;
	
	/**
	 * 圆半径。
	 */
	private float r;
	/**
	 * 定时刷新界面用的Handler。
	 */
	private Handler handler = new PlummetLayoutHandler(this);
	
	/**
	 * Milliseconds between redraw messages from the timer thread.
	 */
	private static final int refreshTime = 100;
	/** Sends the redraws until the view is detached. */
	private Thread timer;
	/**
	 * 速度
	 */
	private double velocity;
	private static final double PI = 3.141592653589793;
	/**
	 * 背景图的宽
	 */
	private int imgW;
	
	/**
	 * 背景图高
	 */
	private int imgH;
	
	private Bitmap bitmap;
	private SensorManager mManager;

	/**
	 *设置速度，改变重心
	 * @param data
	 */
	public void setdata(double data) {
		// Only stored here. The ring color follows from it at the next sensor event, not at this
		// invalidate.
		velocity = data;
		invalidate();
	}
	

	@Override
	public void onSensorChanged(int sensor, float[] values) {
			
		final float X = values[1];
		
	
		final float Y = values[2];
		
		int rotation = ((WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay()
				.getRotation();

		// At a display rotation of 270 degrees both values are negated; every other rotation uses
		// them as read.
		final float NaturalX = rotation == Surface.ROTATION_270 ? -X : X;
		final float NaturalY = rotation == Surface.ROTATION_270 ? -Y : Y;

	
		// Angle in degrees. NaturalX 0 with NaturalY positive gives 0. NaturalX positive with
		// NaturalY 0 gives atan2(-x, 0) = -90, so degree is 90.
		degree = -(float) (Math.atan2(-NaturalX, NaturalY) * 180d / Math.PI);
		// Red only when 1 < velocity < 3, for example 2. The values 0.5, exactly 1, exactly 3,
		// zero and negatives all give black.
		if(velocity>0&&velocity<1){
				color_paint=Color.BLACK;
		}else if(velocity-1>0&&velocity-1<2 ){
				color_paint=Color.RED;
		}else
		color_paint=Color.BLACK;
		paint3.setColor(color_paint);
		invalidate();
	}

	@Override
	public void onAccuracyChanged(int sensor, int accuracy) {

	}

	public PlummetLayout(Context context) {
		super(context);
		this.context = context;

		// 初始化画笔。
		paint = new Paint();
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(1);
		paint.setColor(Color.GRAY);

		paint1 = new Paint();
		paint1.setStyle(Paint.Style.FILL);
		paint1.setColor(Color.WHITE);

		paint2 = new Paint();
		paint2.setStyle(Paint.Style.FILL);
		paint2.setColor(getContext().getResources().getColor(R.color.sh_border));

		paint3 = new Paint();
		paint3.setStyle(Paint.Style.FILL);
		paint3.setColor(Color.BLACK);

		paint4 = new Paint();
		paint4.setStyle(Paint.Style.FILL);
		paint4.setColor(Color.BLACK);

		paint5 = new Paint();
		paint5.setStyle(Paint.Style.FILL);
		paint5.setColor(getContext().getResources().getColor(R.color.sh_blue));

		dashed_paint = new Paint();
		dashed_paint.setStyle(Paint.Style.STROKE);
		dashed_paint.setStrokeWidth(1);
		dashed_paint.setColor(Color.GRAY);

	
		// Dashes 5 pixels on and 5 off, starting 1 pixel into the pattern.
		pathEffect = new DashPathEffect(new float[] { 5, 5, 5, 5 }, 1); 
		dashed_paint.setPathEffect(pathEffect);

	
		// The listener is registered when the view is built and removed in onDetachedFromWindow.
		mManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
		mSensor = mManager
				.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		// 注册监听，SensorManager.SENSOR_DELAY_GAME用来设置时间间隔
		mManager.registerListener(this, SensorManager.SENSOR_ACCELEROMETER,
				SensorManager.SENSOR_DELAY_GAME);

		// 获取手机屏幕宽高
		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		// Screen size is read once, so the gauge position does not follow later changes in display
		// size.
		mScreenW = dm.widthPixels;
		mScreenH = dm.heightPixels;
		// 定时发消息刷新界面
		timer = new Thread() {
			@Override
			public void run() {
				// Loops until interrupted; sleep then throws and the thread returns. The handler
				// it posts to was created by the field initializer before this constructor body
				// ran.
				while (true) {
					Message m = new Message();
					handler.sendMessage(m);
					try {
						sleep(refreshTime);
					} catch (InterruptedException e) {
						return;
					}
				}
			}
		};
		timer.start();
		
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// 圆心位置
		float cx = mScreenW * 4 / 5;
		// Integer arithmetic: a 1080x1920 screen gives cx = 864 and cy = 23040 / 50 = 460.
		float cy = 4 * mScreenH * 3 / 50;


		// 画虚线，注：效果不明显，将线段放大后可以看到效果。
		canvas.drawLine(cx / 2, cy - 4, cx / 2 + cx, cy - 4, dashed_paint);

		// The bar spans cx/2 - 10 to cx/2 + cx + 16 across and cy - 8 to cy + 6 down. For cx = 864
		// it runs from 422 to 1312.
		RectF oval = new RectF(cx / 2 - 10, cy - 8, cx / 2 + 16 + cx, cy + 6);
		// 画圆角矩形
		canvas.drawRoundRect(oval, 7f, 7f, paint1);
		// Fills the same rectangle twice: white first, then the resource color over it.
		canvas.drawRoundRect(oval, 7f, 7f, paint2);

		// 根据角度旋转
			canvas.rotate(degree < 0 ? degree + 360 : degree, cx, cy);
	
			// The canvas is already rotated about (cx, cy), with negative angles shifted by 360
			// (-30 becomes 330), so the circles below are drawn in that rotated frame.
			paint3.setColor(color_paint);
		// r is mScreenH / 30 with integer division, 64 on a 1920 screen. The white and blue
		// circles then get radii 33 and about 22.3.
		r = mScreenH / 30;
		canvas.drawCircle(cx, cy, r, paint3);
		canvas.drawCircle(cx, cy, r / 2 + 1, paint1);
		canvas.drawCircle(cx, cy, r / 3 + 1, paint5);

	}

	@Override
	protected void onDetachedFromWindow() {
		// Stops sensor callbacks and interrupts the timer thread, which ends its loop, before the
		// view leaves the window.
		mManager.unregisterListener((SensorListener) this);
		timer.interrupt();
		super.onDetachedFromWindow();
	}
}
