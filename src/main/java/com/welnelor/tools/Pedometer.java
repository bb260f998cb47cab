/*
 * Counts steps from the accelerometer and shows the count, elapsed time, distance and pace. Start
 * registers the inner PersistService as the sensor listener and takes a partial wake lock; its
 * peak-detection code increments the static CURRENT_SETP. A background thread ticks every half
 * second and posts a message, and the main-thread handler then redraws the figures from that
 * counter. Stop undoes the registration and the lock, and a screen receiver drops and restores the
 * sensor while counting. The step length in centimetres is set through a popup and kept in the
 * "pedometer" preferences, read in onCreate and written in onPause.
 */
package com.welnelor.tools;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.PowerManager;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekey.OnekeyShare;

import com.renrizo.activity.R;

public class Pedometer extends NrActivity {
	private TextView lengthCount;
	private TextView lengthDistance;
	private TextView lengthSpeed;
	private TextView lengthTime;
	private PopupWindow mPopupWindow;
	private LinearLayout lengthSet_linear;
	private TextView lengthSet;
	private View view;
	private PowerManager.WakeLock mWakeLock;
	private PersistService mySerivece;
	/**
	 * Step length in centimetres; distance in metres is steps × lengthSize / 100.
	 */
	private int lengthSize = 55;
	/**
	 * Shared step counter: the listener increments it, the handler reads it, and Start resets it.
	 */
	public static int CURRENT_SETP = 0;
	/**
	 * Minimum swing between a peak and the following trough, in the listener's scaled units, for a
	 * reversal to count.
	 */
	public static float SENSITIVITY = 10; // 灵敏度
	private SensorManager mSensorManager;
	private Button btnStart, btnStop,back;
	private ImageView iv_share;
	private int stepCount = 0;
	private float timeF = 0;
	private long timeI = 0;
	private int speed = 0;
	public static long start = 0;
	public static long end = 0;
	/**
	 * True while not counting; the screen receiver reads it to decide whether to touch the sensor.
	 */
	private static boolean STOP = true;
	private Thread thread;
	/**
	 * 0 equals SensorManager.SENSOR_DELAY_FASTEST, so readings arrive as fast as the device
	 * delivers them.
	 */
	private static final int DELAY = 0;
	private TextView tv_title;
	private TextView set;
	/**
	 * isStop drives the timer thread; isStart guards Start, Stop and onDestroy so the listener and
	 * wake lock are released only after they were taken.
	 */
	private boolean isStop = true;
	private boolean isStart = false;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		 setTopBackground();
		setContentView(R.layout.layout_pedometer);

		mThread();
		mSensorManager = (SensorManager) this
				.getSystemService(Context.SENSOR_SERVICE);
		mySerivece = new PersistService(this);
		PowerManager pm = (PowerManager) this
				.getSystemService(Context.POWER_SERVICE);
		mWakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "Pedometer");
		IntentFilter filter = new IntentFilter(Intent.ACTION_SCREEN_ON);
		filter.addAction(Intent.ACTION_SCREEN_OFF);
		registerReceiver(mySerivece.mReceiver, filter);
		lengthSize = getSharedPreferences("pedometer", Context.MODE_PRIVATE)
				.getInt("lengthSize", 55);
		init();
		initEvent();

	}

	/**
	 * 初始化控件
	 */
	public void init() {
		iv_share=(ImageView) findViewById(R.id.iv_share);
		tv_title = (TextView) findViewById(R.id.tv_title);
		back = (Button) findViewById(R.id.btnleft);
		set=(TextView) findViewById(R.id.btn_set);
		set.setVisibility(View.VISIBLE);
		tv_title.setText("计步器");
		lengthSet_linear = (LinearLayout) findViewById(R.id.step_li_set);
		lengthSet = (TextView) findViewById(R.id.lengh_step);
		lengthCount = (TextView) findViewById(R.id.length_count);
		lengthSpeed = (TextView) findViewById(R.id.step_speed);
		lengthDistance = (TextView) findViewById(R.id.step_distance);
		lengthTime = (TextView) findViewById(R.id.step_time);
		view = findViewById(R.id.step_view);
		btnStart = (Button) findViewById(R.id.step_start);
		btnStop = (Button) findViewById(R.id.step_stop);
		btnStop.setBackgroundResource(R.drawable.btngray);
		lengthSet.setText(lengthSize + "cm");

	}

	// 控件操作事件
	public void initEvent() {
		iv_share.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				showShare();
			}
		});
		lengthSet_linear.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				initPopuptWindow();
				mPopupWindow.showAtLocation(view, Gravity.CENTER, 0, 50);
			}
		});
		tv_title.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
				
			}
		});
		set.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				initPopuptWindow();
				mPopupWindow.showAtLocation(view, Gravity.CENTER, 0, 50);
				
			}
		});
		back.setOnClickListener(new OnClickListener() {
		
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		btnStart.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
			// Ignored while already counting, so the wake lock is acquired once per run.
			if (isStart == false) {
					
					isStart = true;

					STOP = false;
					CURRENT_SETP = 0;
					btnStop.setBackgroundResource(R.drawable.step_buttonselector1);
					isStop = false;
					btnStart.setBackgroundResource(R.drawable.btngray);
					lengthCount.setText("0");
					StepDetector.CURRENT_SETP = 0;
					lengthDistance.setText("0");
					lengthTime.setText("00:00:00");
					lengthSpeed.setText("0");
					// Keeps the CPU, and so the timer thread, running while the screen is off.
					mWakeLock.acquire();
					mSensorManager.registerListener(mySerivece, mSensorManager
							.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
							DELAY);
				}
			}
		});
		btnStop.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Acts only after a Start, so each wake lock release matches an earlier acquire.
				if (isStart == true) {
					
					
					btnStart.setBackgroundResource(R.drawable.step_buttonselector);
					isStop = true;
					STOP = true;
					isStart = false;
					btnStop.setBackgroundResource(R.drawable.btngray);
					mSensorManager.unregisterListener(mySerivece);
					mWakeLock.release();
				}
			}
		});
	}

	private void initPopuptWindow() {
		View popupWindow_view = getLayoutInflater().inflate(
				R.layout.pop_set_length, null, false);
		// The popup is rebuilt on each open as a focusable square whose side is the screen width
		// from ThermometerActivity.ScreenW minus 100.
		mPopupWindow = new PopupWindow(popupWindow_view,
				(int) ThermometerActivity.ScreenW(this) - 100, (int) ThermometerActivity.ScreenW(this) - 100,
				true);
		Button add = (Button) popupWindow_view.findViewById(R.id.btn_stepsizeadd);
		Button noadd = (Button) popupWindow_view
				.findViewById(R.id.btn_stepsizenoadd);
		Button ok = (Button) popupWindow_view
				.findViewById(R.id.btn_stepsize_Ok);
		mPopupWindow
				.setAnimationStyle(com.zenrilix.R.style.AppBaseTheme);
		final EditText text = (EditText) popupWindow_view.findViewById(R.id.et_stepsizeadd);
		text.setText(lengthSize + "");
		add.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				// Changes take effect at once: the next handler tick uses the new lengthSize, and
				// onPause saves it even if OK is never pressed.
				lengthSize = lengthSize + 1;
				text.setText(lengthSize + "");
				lengthSet.setText(lengthSize + "cm");
			}
		});
		noadd.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				lengthSize = lengthSize - 1;
				text.setText(lengthSize + "");
				lengthSet.setText(lengthSize + "cm");
			}
		});
		ok.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				lengthSet.setText(lengthSize + "cm");
				mPopupWindow.dismiss();
			}
		});
		// Any touch on the popup's root view closes it; returning false lets the touch go on to
		// its normal handling.
		popupWindow_view.setOnTouchListener(new OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				if (mPopupWindow != null && mPopupWindow.isShowing()) {
					mPopupWindow.dismiss();
				}
				return false;
			}
		});
	}

	private void mThread() {
		if (thread == null) {
			thread = new Thread(new Runnable() {
				@Override
				public void run() {
					// Runs for the activity's whole life; interrupting it in onDestroy wakes the
					// sleep with InterruptedException, which ends the loop.
					while (true) {
						try {
							Thread.sleep(500);
							if (!isStop) {
								// Each tick adds half a second and timeI keeps the whole seconds;
								// for example, after five ticks timeF is 2.5 and timeI is 2.
								timeF = timeF + 0.5f;
								timeI = (int) (timeF / 1);
							} else {
								// While stopped, the timer resets and no message is sent, so the
								// screen keeps showing the last run until Start clears it.
								timeF = 0;
								timeI = 0;
							}

						} catch (InterruptedException e) {
							e.printStackTrace();
							return;
						}
						if (isStop == false && isStop == false) {
							handler.sendEmptyMessage(0);
						}
					}

				}

			});
			thread.start();
		}
	}

	/**
	 * Created with the activity on the main thread, so handleMessage runs there and may update
	 * views.
	 */
	private Handler handler = new Handler() {
		// 1.用来处理消息

		public void handleMessage(Message msg) {
			// 2.根据条件 获取 消息
			if (msg.what == 0) {
				stepCount =Pedometer.CURRENT_SETP;
				if (timeI != 0) {
					// Pace in steps per minute, skipped during the first second to avoid dividing
					// by zero; for example, 120 steps in 60 s gives 120.
					speed = (int) (stepCount * 60 / timeI);
				}
				lengthCount.setText(stepCount + "");
				// Seconds are split into hours, minutes and seconds and zero-padded; for example,
				// 3725 s shows 01:02:05.
				int h = (int) (timeI / 3600);
				int m = (int) ((timeI % 3600) / 60);
				int s = (int) (timeI % 60);
				String H = null;
				if (h < 10) {
					H = "0" + h;
				} else {
					H = h + "";
				}
				String M = null;
				if (m < 10) {
					M = "0" + m;
				} else {
					M = m + "";
				}
				String S = null;
				if (s < 10) {
					S = "0" + s;
				} else {
					S = s + "";
				}
				lengthTime.setText(H + ":" + M + ":" + S);
				Log.e("juli", stepCount + "");
				// Dividing by 100.0 gives a floating-point result; for example, 120 steps at 55 cm
				// show 66.0.
				lengthDistance
						.setText(stepCount * lengthSize / 100.0 + "");
				lengthSpeed.setText(speed + "");
			}
		}
	};

	@Override
	protected void onPause() {
		super.onPause();
		SharedPreferences sp = getSharedPreferences("pedometer",
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();

		editor.putInt("lengthSize", lengthSize);

		// commit writes synchronously, so the value is stored before the paused activity can be
		// killed.
		editor.commit();
	}

	/**
	 * Lets go of what the screen holds: the screen receiver, and while counting the sensor and the
	 * wake lock.
	 */
	@Override
	protected void onDestroy() {
		unregisterReceiver(mySerivece.mReceiver);
		thread.interrupt();
		// Removing queued messages stops a tick posted just before the interrupt from updating
		// views after destroy.
		handler.removeCallbacksAndMessages(null);
		if (isStart) {
			STOP = true;
			mSensorManager.unregisterListener(mySerivece);
			mWakeLock.release();
		}
		super.onDestroy();
	}

	/**
	 * Created with new in onCreate and used as the sensor listener and as the holder of the screen
	 * receiver; the step-detection state below belongs to that one instance.
	 */
	class PersistService extends Service implements SensorEventListener {

		@Override
		public IBinder onBind(Intent intent) {
			return null;
		}

		public PersistService(Context context) {
			// 屏幕亮灭时处理传感器监听
			mReceiver = new BroadcastReceiver() {
				@Override
				public void onReceive(Context context, Intent intent) {
					// During a run, the sensor is dropped when the screen goes off and
					// re-registered when it comes on; before Start or after Stop, screen events
					// leave it alone.
					if (intent.getAction().equals(Intent.ACTION_SCREEN_OFF))
						if (!STOP)
							mSensorManager.unregisterListener(PersistService.this);

					if (intent.getAction().equals(Intent.ACTION_SCREEN_ON))
						if (!STOP)
							mSensorManager
									.registerListener(
											PersistService.this,
											mSensorManager
													.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
											DELAY);
				}
			};
		};

		@Override
		public void onAccuracyChanged(Sensor sensor, int accuracy) {
		}

		@Override

		public void onSensorChanged(SensorEvent event) {
			synchronized (this) {
				if (event.sensor.getType() != Sensor.TYPE_ACCELEROMETER) {
					return;
				}

				// Averages the three axes after scaling each by mScale[1] and adding mYOffset,
				// giving one value v per reading.
				float vSum = 0;
				for (int i = 0; i < 3; i++) {
					final float v = mYOffset + event.values[i] * mScale[1];
					vSum += v;
				}
				int k = 0;
				float v = vSum / 3;

				// direction is +1 when rising, −1 when falling and 0 when unchanged against the
				// previous v; only slot k = 0 of the arrays is used.
				float direction = (v > mLastValues[k] ? 1
						: (v < mLastValues[k] ? -1 : 0));
				// A sign flip means the previous value was an extreme: rising now (extType 0)
				// marks it as a trough, falling now (extType 1) as a peak, and diff is the swing
				// to the opposite extreme stored last.
				if (direction == -mLastDirections[k]) {

					int extType = (direction > 0 ? 0 : 1);
					mLastExtremes[extType][k] = mLastValues[k];
					float diff = Math.abs(mLastExtremes[extType][k]
							- mLastExtremes[1 - extType][k]);

					if (diff > SENSITIVITY) {

						// The swing must resemble the previous one: with a previous diff of 30, a
						// diff of 25 passes (25 > 20 and 30 > 8.3), while 15 fails (15 ≤ 20) and
						// clears the match.
						boolean isAlmostAsLargeAsPrevious = diff > (mLastDiff[k] * 2 / 3);
						boolean isPreviousLargeEnough = mLastDiff[k] > (diff / 3);
						boolean isNotContra = (mLastMatch != 1 - extType);

						if (isAlmostAsLargeAsPrevious && isPreviousLargeEnough
								&& isNotContra) {

							mLastMatch = extType;
						} else {
							mLastMatch = -1;
						}
					}
					mLastDiff[k] = diff;
				}
				mLastDirections[k] = direction;
				mLastValues[k] = v;

				// A match counts exactly one step and is cleared at once, so each qualifying
				// reversal adds one to CURRENT_SETP.
				if (mLastMatch != -1) {

					Pedometer.CURRENT_SETP++;
					mLastMatch = -1;

				}

			}
		}

		public BroadcastReceiver mReceiver;

		private float mLastValues[] = new float[3 * 2];
		private float mScale[] = new float[2];

		private float mYOffset;
		{
			mScale[0] = -(SensorManager.MAGNETIC_FIELD_EARTH_MAX / 2);
			mScale[1] = -(SensorManager.MAGNETIC_FIELD_EARTH_MAX / 2 * 3);
		}

		private float mLastDirections[] = new float[3 * 2];
		private float mLastExtremes[][] = { new float[3 * 2],
				new float[3 * 2] };
		private float mLastDiff[] = new float[3 * 2];
		private int mLastMatch = -1;

	}
	
	/**
	 * Builds a one-tap share with ShareSDK whose text includes the current title; initSDK is
	 * called on every share before the share screen is shown.
	 */
	private void showShare() {

		 ShareSDK.initSDK(this);
		OnekeyShare oks = new OnekeyShare();
		// 关闭sso授权
		oks.disableSSOWhenAuthorize();

		 oks.setTitle("鸟人");
		oks.setTitleUrl("http://www.shareapp.example/download");
		oks.setText("["+"鸟人"+"]"+tv_title.getText().toString());
		
		oks.setImagePath("/sdcard/namecard/alnetec.png");
		oks.setUrl("http://www.shareapp.example/download");
		oks.setSite(getString(com.zenrilix.R.string.app_name));
		 oks.setSiteUrl("http://www.shareapp.example/download");

		 // 启动分享GUI
		 oks.show(Pedometer.this);
	}

}
