/*
 * Shows a drawn thermometer whose bar moves toward the phone's temperature reading. Five custom
 * views sit in one RelativeLayout and share the activity's screen-size fields and the current
 * degree value wendu: WdView draws the tube, the two kedu views draw the scale, Thermometer draws
 * the bulb image, and LineRect draws the moving bar with its Fahrenheit and Celsius labels. The
 * sensor listener is registered in onResume and removed in onPause, and it only stores the latest
 * integer reading in tem_wendu. A background thread steps wendu one degree at a time toward that
 * reading and asks the main-thread handler to redraw LineRect. All geometry is in pixels derived
 * from mScreenW and mScreenH, so both must be set before any view is built.
 */
package com.welnelor.tools;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekey.OnekeyShare;

import com.renrizo.activity.R;
import com.alnetec.ui.SystemBarTintManager;
import com.alnetec.util.DensityUtil;
import com.welnelor.util.SizeUtil;

public class ThermometerActivity extends Activity implements Runnable {
	private LinearLayout mBtnBack, ll_onclick;
	private Thread mThread;
	private TextView tv_title;
	private ImageView iv_share;
	/**
	 * Checked by the stepping thread on each loop; onDestroy clears it so the loop ends after its
	 * current 50 ms sleep.
	 */
	private boolean isRun = true;
	/**
	 * Degree value currently drawn, in whole units labelled °C; it starts at 25 and only run()
	 * changes it, one step at a time.
	 */
	private int wendu;
	private TextView mTvTilte;
	/**
	 * Drawing width and height in pixels, set in onCreate before any custom view is built, because
	 * those views' constructors and field initializers read them.
	 */
	private float mScreenW;
	private float mScreenH;
	private RelativeLayout relayout;
	private WdView wdView;
	private keduRightView mkeduRightView;
	private keduLeftView mkeduLeftView;

	private Toast toast;
	/**
	 * Built while the activity is constructed on the main thread, so handleMessage runs where
	 * views may be redrawn; the stepping thread sends message 0 to it.
	 */
	private Handler handler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			// Only the bar view depends on wendu, so only it is invalidated; the scale, tube and
			// bulb stay as drawn.
			if (msg.what == 0) {
				mLineRect.invalidate();
			}
			super.handleMessage(msg);
		}

	};

	private Thermometer mThermometer;
	/**
	 * Label text size, set by the LineRect constructor to one thirteenth of the screen width.
	 */
	private float textsize;

	private LineRect mLineRect;

	private MySensorEventListener sensorEventListener;
	private SensorManager sensorManager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView adds content, so this call stays
		// above it.
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		setTopBackground();

		setContentView(R.layout.thermometer_activity);
		// Starting value of the bar. With no sensor event, tem_wendu stays 0, so the bar falls
		// from 25 to 0 over 25 steps, about 1.25 s.
		wendu = 25;

		mScreenW = ScreenW(this);
		// Full display height minus the status bar and 50 dp; every view measures its positions
		// from this value. For example, a result of 1000 px puts the bulb centre at y 890.
		mScreenH = ScreenH(this) - SizeUtil.getStatusHeight(this)
				- DensityUtil.dip2px(this, 50);

		relayout = (RelativeLayout) findViewById(R.id.rlthermometer);

		tv_title = (TextView) findViewById(R.id.tv_title);
		ll_onclick = (LinearLayout) findViewById(R.id.ll_onclick);
		mBtnBack = (LinearLayout) findViewById(R.id.ll_onclick);
		mTvTilte = (TextView) findViewById(R.id.tv_title);
		iv_share = (ImageView) findViewById(R.id.iv_share);
		// Built only after mScreenW and mScreenH are known. LineRect must also exist before the
		// thread starts, because each step invalidates it.
		wdView = new WdView(this);
		mkeduRightView = new keduRightView(this);
		mkeduLeftView = new keduLeftView(this);
		mThermometer = new Thermometer(this);
		mLineRect = new LineRect(this);

		// 温度传感器(传感器种类数值为7)
		sensorEventListener = new MySensorEventListener();
		sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
		// getDefaultSensor returns null when the device lacks the sensor; the toast is only a
		// notice, and the screen still opens.
		if (sensorManager.getDefaultSensor(7) == null) {
			toast = Toast.makeText(this, "您的手机没有配置温度传感器",
					Toast.LENGTH_LONG);
			toast.setGravity(Gravity.CENTER, 0, 0);
			toast.show();
		}
		mThread = new Thread(this);

		mThread.start();
		wdView.invalidate();
		mkeduRightView.invalidate();
		mkeduLeftView.invalidate();
		mThermometer.invalidate();
		mLineRect.invalidate();
		// Added in this order, so each later view draws on top: the tube, then the two scales, the
		// bulb image, and finally the bar and its labels.
		relayout.addView(wdView);
		relayout.addView(mkeduRightView);
		relayout.addView(mkeduLeftView);
		relayout.addView(mThermometer);
		relayout.addView(mLineRect);

		initEvent();
	}

	private void initEvent() {
		tv_title.setText("温度");
		ll_onclick.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				finish();
			}
		});
		// Tapping the title also closes the screen.
		mTvTilte.setOnClickListener(new android.view.View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
		// mBtnBack was found by the same id as ll_onclick, so this listener replaces the one set
		// above; both finish the activity.
		mBtnBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		iv_share.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				showShare();
			}
		});

	}

	/**
	 * Width in pixels of the default display as reported by getMetrics; ScreenH below does the
	 * same for the height.
	 */
	public static float ScreenW(Activity act) {

		DisplayMetrics metric = new DisplayMetrics();
		act.getWindowManager().getDefaultDisplay().getMetrics(metric);
		float mmScreenW = metric.widthPixels;
		return mmScreenW;
	}

	public static float ScreenH(Activity act) {
		DisplayMetrics metric = new DisplayMetrics();
		act.getWindowManager().getDefaultDisplay().getMetrics(metric);
		float mmScreenH = metric.heightPixels;
		return mmScreenH;
	}

	/**
	 * Stops sensor updates while the screen is hidden; onResume registers the same listener again,
	 * so each resume pairs with one pause.
	 */
	protected void onPause() {
		super.onPause();
		sensorManager.unregisterListener(sensorEventListener);
	}

	@Override
	protected void onDestroy() {
		// The thread is not interrupted; run() stops at its next check of isRun, after the sleep
		// already in progress.
		isRun = false;
		super.onDestroy();
	}

	protected void onResume() {
		super.onResume();
		// The sensor is looked up again on each resume rather than kept from onCreate.
		// SENSOR_DELAY_NORMAL is the slowest standard rate, which is ample because the bar moves
		// only 20 degrees a second.
		Sensor temperatureSensor = sensorManager.getDefaultSensor(7);
		sensorManager.registerListener(sensorEventListener, temperatureSensor,
				SensorManager.SENSOR_DELAY_NORMAL);
	}

	/**
	 * Draws the moving bar and the two labels that ride at its top; every position comes from
	 * wendu, keduSize and wendutiaoY.
	 */
	public class LineRect extends View {
		public int x;
		public Paint paint;
		int wendutiaoY;
		/**
		 * Pixels per degree: the tube span from mScreenH/10 down to mScreenH - 160, split over 90
		 * degrees. For mScreenH 1000 this is 740 / 90, about 8.22.
		 */
		public float keduSize = (mScreenH * 9 / 10 - 110 - 50) / 90;// 温度一度几个像素

		@SuppressLint("DrawAllocation")
		public LineRect(Context context) {
			super(context);
			textsize = mScreenW / 13;// 字体大小
			// Bottom reference of the bar, equal to the top edge of the 90 px bulb image drawn by
			// Thermometer; for mScreenH 1000 it is 845.
			wendutiaoY = (int) (mScreenH - 110 - 45);// 根据手机大小设定小温度条最大长度位置
			paint = new Paint();
			paint.setColor(Color.WHITE);
			paint.setTextSize(textsize);
			thermometertiao = BitmapFactory.decodeResource(getResources(),
					R.drawable.wendutiao);
			RectLeft = BitmapFactory
					.decodeResource(getResources(), R.drawable.left);
			RectRight = BitmapFactory.decodeResource(getResources(),
					R.drawable.right);
			// Both label backgrounds are scaled to a quarter by a sixth of the screen width, so
			// the mScreenW/12 shift in onDraw centres them on the bar top.
			RectLeft = Bitmap.createScaledBitmap(RectLeft, (int) mScreenW / 4,
					(int) mScreenW / 6, true);
			RectRight = Bitmap.createScaledBitmap(RectRight,
					(int) mScreenW / 4, (int) mScreenW / 6, true);
		}

		public Bitmap thermometertiao, RectLeft, RectRight;
		private Bitmap scaledTiao;

		protected void onDraw(Canvas canvas) {
			super.onDraw(canvas);
			// 温度条长度从-40度起算
			int tiaoH = (int) ((wendu + 40) * keduSize + 7);
			// The scaled bar is rebuilt only when its height changes, so redraws with an unchanged
			// wendu reuse the cached bitmap.
			if (scaledTiao == null || scaledTiao.getHeight() != tiaoH) {
				scaledTiao = Bitmap.createScaledBitmap(thermometertiao,
						38, tiaoH, true);
			}
			// The bar top is wendutiaoY minus the scaled degrees minus 5. Adding the truncated
			// tiaoH puts its bottom 1 to 2 px below wendutiaoY, under the bulb image, at any
			// wendu.
			canvas.drawBitmap(scaledTiao, mScreenW / 2 - 19,
					wendutiaoY - (wendu + 40) * keduSize - 5, null);
			canvas.drawBitmap(RectLeft, mScreenW / 4 - 120 ,
					wendutiaoY - (wendu + 40) * keduSize - 5 - (mScreenW / 12),
					null);
			canvas.drawBitmap(RectRight, mScreenW / 2 + 120,
					wendutiaoY - (wendu + 40) * keduSize - 5 - (mScreenW / 12),
					null);
			// Fahrenheit comes from the whole Celsius value and is truncated toward zero. For 25
			// this gives 45 + 32 = 77; for -3 it gives (int) -5.4 = -5, so 27.
			canvas.drawText((int) (wendu * 1.8) + 32 + "°F",
					mScreenW / 4 - 120 + 10, wendutiaoY - (wendu + 40)
							* keduSize - 5 + mScreenW / 28, paint);
			// The Celsius text starts 40 px into the right background and the Fahrenheit text 10
			// px into the left one; both baselines sit mScreenW/28 below the bar top.
			canvas.drawText(wendu + "°C", mScreenW / 2 + 120 + 40,
					wendutiaoY - (wendu + 40) * keduSize - 5 + mScreenW / 28,
					paint);
		}
	}

	/**
	 * Latest sensor reading, written by the listener and read by run() as the target for wendu; it
	 * stays 0 until the first event arrives.
	 */
	private int tem_wendu;
	private int tem;// 原始温度

	/**
	 * Draws only the 90 px square bulb image, centred on x mScreenW/2 and y mScreenH - 110, the
	 * same centre as the white bulb circle that WdView draws.
	 */
	class Thermometer extends View {
		public Bitmap btBottom, thermometerBg;

		public Thermometer(Context context) {
			super(context);
			btBottom = BitmapFactory.decodeResource(getResources(),
					R.drawable.wendu);
			btBottom = Bitmap.createScaledBitmap(btBottom, 90, 90, true);

		}

		protected void onDraw(Canvas canvas) {
			super.onDraw(canvas);
			canvas.drawBitmap(btBottom, mScreenW / 2 - 45, mScreenH - 110 - 45,
					null);
		}
	}

	/**
	 * Draws the scale ticks and number labels beside the tube; keduLeftView repeats this code with
	 * the same positions.
	 */
	public class keduRightView extends View {
		public float y;// 刻度每格几个像素
		public Paint mPaint;
		public Bitmap mBitmap1, mBitmap2, mBitmap3;// 画图时前面的几条左右线宽窄不一样

		public keduRightView(Context context) {
			super(context);
			// Tick spacing: the same tube span as keduSize, split over 81 steps instead of 90. For
			// mScreenH 1000 this is 740 / 81, about 9.14.
			y = (mScreenH * 9 / 10 - 110 - 50) / 81;
			mPaint = new Paint();

			mPaint.setColor(Color.BLACK);
			mPaint.setTextSize(26);

			mBitmap1 = BitmapFactory.decodeResource(getResources(),
					R.drawable.ruler_line);

			mBitmap1 = Bitmap.createScaledBitmap(mBitmap1, 28, 2, true);

			mBitmap2 = BitmapFactory.decodeResource(getResources(),
					R.drawable.ruler_line);

			mBitmap2 = Bitmap.createScaledBitmap(mBitmap2, 20, 1, true);

			mBitmap3 = BitmapFactory.decodeResource(getResources(),
					R.drawable.ruler_line);

			mBitmap3 = Bitmap.createScaledBitmap(mBitmap3, 10, 1, true);
		}

		@Override
		protected void onDraw(Canvas canvas) {
			super.onDraw(canvas);
			// i runs from 80 down to -1, giving 82 ticks. Tick i sits at y * (i + 1) + mScreenH /
			// 10, so i = -1 lands on the tube top. Labels read (60 - i) * 2, from 120 at i = 0
			// down to -40 at i = 80 in steps of 20.
			for (int i = 80; i >= -1; i--) {
				// 每10格画长刻度和数字，每5格画中刻度，其余画短刻度
				if (i % 10 == 0) {
					canvas.drawBitmap(mBitmap1, mScreenW / 2 - 27 - 28, y
							* (i + 1) + mScreenH / 10, mPaint);
					canvas.drawText((60 - i) * 2 + "", mScreenW / 2 - 115, y
							* (i + 1) + mScreenH / 10 + 10, mPaint);
				}
				// At a multiple of 10 this test fails, so the else branch also draws the short
				// tick over the long one. Java's remainder keeps i = -1 on a short tick, since -1
				// % 5 is -1.
				if (i % 5 == 0 && i % 10 != 0) {
					canvas.drawBitmap(mBitmap2, mScreenW / 2 - 27 - 28 + 8, y
							* (i + 1) + mScreenH / 10, mPaint);
				} else {
					canvas.drawBitmap(mBitmap3, mScreenW / 2 - 27 - 28 + 18, y
							* (i + 1) + mScreenH / 10, mPaint);
				}
			}
		}
	}

	/**
	 * Uses the same tick spacing, bitmaps and draw positions as keduRightView.
	 */
	public class keduLeftView extends View {
		public float y;// 刻度每格几个像素
		public Paint mPaint;
		public Bitmap mBitmap1, mBitmap2, mBitmap3;// 画图时前面的几条左右线宽窄不一样

		public keduLeftView(Context context) {
			super(context);
			y = (mScreenH * 9 / 10 - 110 - 50) / 81;
			mPaint = new Paint();

			mPaint.setColor(Color.BLACK);
			mPaint.setTextSize(26);

			mBitmap1 = BitmapFactory.decodeResource(getResources(),
					R.drawable.ruler_line);

			mBitmap1 = Bitmap.createScaledBitmap(mBitmap1, 28, 2, true);

			mBitmap2 = BitmapFactory.decodeResource(getResources(),
					R.drawable.ruler_line);

			mBitmap2 = Bitmap.createScaledBitmap(mBitmap2, 20, 1, true);

			mBitmap3 = BitmapFactory.decodeResource(getResources(),
					R.drawable.ruler_line);

			mBitmap3 = Bitmap.createScaledBitmap(mBitmap3, 10, 1, true);
		}

		@Override
		protected void onDraw(Canvas canvas) {
			super.onDraw(canvas);
			for (int i = 80; i >= -1; i--) {
				// 每10格画长刻度和数字，每5格画中刻度，其余画短刻度
				if (i % 10 == 0) {
					canvas.drawBitmap(mBitmap1, mScreenW / 2 - 27 - 28, y
							* (i + 1) + mScreenH / 10, mPaint);
					canvas.drawText((60 - i) * 2 + "", mScreenW / 2 - 115, y
							* (i + 1) + mScreenH / 10 + 10, mPaint);
				}

				if (i % 5 == 0 && i % 10 != 0) {
					canvas.drawBitmap(mBitmap2, mScreenW / 2 - 27 - 28 + 8, y
							* (i + 1) + mScreenH / 10, mPaint);
				} else {
					canvas.drawBitmap(mBitmap3, mScreenW / 2 - 27 - 28 + 18, y
							* (i + 1) + mScreenH / 10, mPaint);
				}

			}
		}
	}

	/**
	 * Draws the grey tube with its white inner channel: a grey half disc, bar and top cap, plus a
	 * white inner bar, top dot and bulb circle, all from fixed pixel sizes around x mScreenW/2.
	 */
	public class WdView extends View {
		Paint paint = new Paint();
		Paint paint1 = new Paint();

		public WdView(Context context) {
			super(context);
		}

		@Override
		protected void onDraw(Canvas canvas) {
			super.onDraw(canvas);
			// Grey paint for the outer tube, white paint for the inner channel; both are
			// configured again on every draw.
			paint.setColor(0xff888888);// 灰色
			paint.setAntiAlias(true);
			paint.setStyle(Paint.Style.FILL);
			paint.setStrokeWidth(20); // 线宽
			paint1.setColor(0xffffffff);// 白色
			paint1.setAntiAlias(true);
			paint1.setStyle(Paint.Style.FILL);
			paint1.setStrokeWidth(20); // 线宽

			RectF ovl = new RectF(mScreenW / 2 - 70, mScreenH - 180, mScreenW
					/ 2 + 70, mScreenH - 40);// 下半圆
			RectF ov2 = new RectF(mScreenW / 2 - 70, mScreenH / 10 - 70,
					mScreenW / 2 + 70, mScreenH / 10 - 70);// 上半圆,

			// A sweep from 0 to 180 degrees covers the lower half of the 140 px circle centred at
			// mScreenH - 110, which rounds off the tube bottom.
			canvas.drawArc(ovl, 0, 180, true, paint); // 绘制半圆

			canvas.drawCircle(mScreenW / 2, mScreenH / 10, 70, paint);// 上半圆灰色
			canvas.drawCircle(mScreenW / 2, mScreenH / 10, 20, paint1);// 上半圆白色

			// Outer tube 140 px wide and inner channel 40 px wide, both running from mScreenH / 10
			// down to mScreenH - 110, matching the 70 and 20 px radii of the caps.
			canvas.drawRect(mScreenW / 2 - 70, mScreenH / 10, mScreenW / 2 + 70,
					mScreenH - 110, paint); // 根据手机屏幕大小画中间的变化条
			canvas.drawRect(mScreenW / 2 - 20, mScreenH / 10, mScreenW / 2 + 20,
					mScreenH - 110, paint1); // 根据手机屏幕大小画中间的变化条白色

			// White bulb circle of radius 50, centred where the Thermometer bulb image is drawn.
			canvas.drawCircle(mScreenW / 2, mScreenH - 110, 50, paint1);

		}

	}

	/**
	 * Moves wendu one degree every 50 ms, 20 degrees a second, toward tem_wendu, until the screen
	 * is destroyed.
	 */
	@Override
	public void run() {
		while (isRun) {
			try {
				Thread.sleep(50);

				// At most one of these two tests changes wendu per step, so moving from 25 to a
				// reading of 30 takes five steps, 250 ms.
				if (tem_wendu > wendu) {
					wendu++;
				}

				if (tem_wendu < wendu) {
					wendu--;
				}

				// One redraw message is sent per step; once the bar is at the reading it waits
				// there for the next one.
				handler.sendEmptyMessage(0);
			} catch (InterruptedException e) {
				// An interrupt only prints the stack trace; the loop keeps going while isRun is
				// true.
				e.printStackTrace();
			}
		}
	}

	/**
	 * Only hands the reading over through tem_wendu; the stepping thread and the handler do all
	 * the animation and drawing.
	 */
	private class MySensorEventListener implements SensorEventListener {
		@Override
		public void onSensorChanged(SensorEvent event) {

			// The int cast truncates toward zero, so 23.7 gives 23 and -0.6 gives 0.
			tem = (int) event.values[0];
			tem_wendu = tem;
		}

		@Override
		public void onAccuracyChanged(Sensor sensor, int accuracy) {
		}
	}

	/**
	 * Turns on the translucent status bar from API 19 and tints it with title_bg through
	 * SystemBarTintManager; onCreate calls this before setContentView.
	 */
	private void setTopBackground() {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			setTranslucentStatus(true);
		}
		SystemBarTintManager tintManager = new SystemBarTintManager(this);
		tintManager.setStatusBarTintEnabled(true);
		tintManager.setStatusBarTintResource(R.color.title_bg);// 通知栏所需颜色
	}

	@TargetApi(19)
	private void setTranslucentStatus(boolean on) {
		Window win = getWindow();
		WindowManager.LayoutParams winParams = win.getAttributes();
		final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
		if (on) {
			winParams.flags |= bits;
		} else {
			winParams.flags &= ~bits;
		}
		win.setAttributes(winParams);
	}

	/**
	 * Initializes ShareSDK on every call, then fills a one-key share with the app title, a
	 * download link, text built from the on-screen title, an image path on external storage and
	 * the app name, and opens its chooser.
	 */
	private void showShare() {
		ShareSDK.initSDK(this);
		OnekeyShare oks = new OnekeyShare();
		// 关闭sso授权
		oks.disableSSOWhenAuthorize();

		// title标题
		oks.setTitle("示例应用");
		// titleUrl是标题的网络链接
		oks.setTitleUrl("http://www.sampleapp.example/download");
		// text是分享文本
		oks.setText("[示例应用]" + tv_title.getText().toString());
		// imagePath是图片的本地路径
		oks.setImagePath("/sdcard/namecard/alnetec.png");// 确保SDcard下面存在此张图片
		// url是分享的链接
		oks.setUrl("http://www.sampleapp.example/download");
		// site是分享此内容的网站名称
		oks.setSite(getString(com.zenrilix.R.string.app_name));
		// siteUrl是分享此内容的网站地址
		oks.setSiteUrl("http://www.sampleapp.example/download");

		// 启动分享GUI
		oks.show(this);
	}
}
