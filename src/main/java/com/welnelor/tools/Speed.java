/*
 * Shows a speedometer screen: GPS and network fixes that carry a speed set a static velocity in
 * km/h, which updateView turns into current-speed, maximum-speed and distance labels. Distance is
 * summed in meters from the m/s speeds of successive fixes. A 100 ms timer compares velocity with
 * the needle angle and posts step messages to a Handler, which turns the needle 2 degrees at a
 * time toward 2 degrees per km/h. A 1 s timer keeps maxVelocity at least velocity, and onDestroy
 * stops the updates and timers and resets the shared static velocity.
 */
package com.welnelor.tools;

import android.annotation.TargetApi;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekey.OnekeyShare;

import com.baidu.location.LocationClientOption;
import com.renrizo.activity.R;
import com.alnetec.ui.SystemBarTintManager;

import java.text.DecimalFormat;
import java.util.Timer;
import java.util.TimerTask;

public class Speed extends NrActivity {
	// 速度
	private TextView mEditSpeed;// 当前速度
	private TextView mEditMaxSpeed;// 最大速度
	private TextView mDistance;// 里程
	/**
	 * Static, so it is shared by the listener, both timer threads and the Handler, and it outlives
	 * this activity instance; onDestroy sets it back to 0.
	 */
	private static float velocity=0.0f;// 当前速度,单位为km /h需要除3.6
	private final Timer timer = new Timer();// 定时器
	private final Timer timer1 = new Timer();// 定时器1
	private Button mBtnback;
	private ImageView needleView;
	private ImageView iv_share;
	// 设置指针初始转过的角度
	private float degree = 0.0f;
	/**
	 * Speed in m/s of the previous fix, used as the left side of the next trapezoid in
	 * getDistance.
	 */
	private float velocityStart = 0.0f; // 初速度
	private float velocityEnd = 0.0f; // 末速度
	private float avgDistance = 0.0f; // 平均速度
	private float totalDistance = 0.0f; // 总距离
	private float maxVelocity = 0.0f; // 最大速度
	/**
	 * Time of the previous fix in milliseconds; 0 means no fix yet, which getDistance treats as a
	 * one-second interval.
	 */
	private long lastFixTime = 0; // 上次定位时间

	Location location = null;
	private LocationManager locationManager;
	private TextView mTvTilte;
	String mProvider;
	public static final int SET=1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Called before setContentView, so the window flags are in place when the layout is
		// attached.
		setTopBackground();
		setContentView(R.layout.activity_speed);
		// Views must be found before onClick and the setText calls below use them.
		findView();
		locationManager = (LocationManager) this
				.getSystemService(android.content.Context.LOCATION_SERVICE);
		// Warns only when GPS is off.
		if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {

			Toast toast=Toast.makeText(this, "请打开GPS或者不要在室内使用",
					Toast.LENGTH_LONG);
			toast.setGravity(Gravity.CENTER, 0, 0);
			toast.show();
		}
		onClick();
		mEditSpeed.setText("0.0" + "km/h");
		mEditMaxSpeed.setText("0.0" + "km/h");
		mDistance.setText("0.0" + "m");
		location = locationManager
				.getLastKnownLocation(LocationManager.GPS_PROVIDER);
		if (location != null) {
			location = null;
		}
		listener = new LocationListener() {

			@Override
			public void onStatusChanged(String provider, int status,
					Bundle extras) {
			}

			@Override
			public void onProviderEnabled(String provider) {

			}

			@Override
			public void onProviderDisabled(String provider) {
				// The listener stays registered with every provider so that fixes resume once the
				// provider is enabled again, and the display returns to zero.
				if (locationManager != null) {
					updateView(null);
				}

			}

			@Override
			public void onLocationChanged(Location location) {
				// Fixes without a speed are ignored, so they neither move the needle nor add
				// distance.
				if (location.hasSpeed()) {
					updateView(location);
				}
			}
		};
		// GPS and network both feed the same listener, so fixes from either one that carry a speed
		// update the speed and add distance.
		locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER,
				1000, 0.2f, listener);
		locationManager.requestLocationUpdates(
				LocationManager.NETWORK_PROVIDER, 1000, 0.3f, listener);
		// Starts the needle timer (100 ms) and the maximum-speed timer (1 s); both run until
		// onDestroy cancels them.
		timer();
		mEditSpeed.setText("0.0" + "km/h");
		mEditMaxSpeed.setText("0.0" + "km/h");
		mDistance.setText("0.0" + "m");

	}
	/* 透明status bar 
	 */
	@Override
	public void setTopBackground() {
		// The translucent status bar flag exists only from KitKat (API 19), matching @TargetApi on
		// setTranslucentStatus; the tint setup below runs regardless of version.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			setTranslucentStatus(true);
		}
		SystemBarTintManager tintManager = new SystemBarTintManager(this);
		tintManager.setStatusBarTintEnabled(true);
		tintManager.setStatusBarTintResource(R.color.title_bg);// 通知栏所需颜色
	}
	// 透明 status bar
	@TargetApi(19)
	private void setTranslucentStatus(boolean on) {
		Window win = getWindow();
		WindowManager.LayoutParams winParams = win.getAttributes();
		final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
		if (on) {
			// Only FLAG_TRANSLUCENT_STATUS is set or cleared; the other window flags are kept.
			winParams.flags |= bits;
		} else {
			winParams.flags &= ~bits;
		}
		// The changed attributes take effect only once they are set back on the window.
		win.setAttributes(winParams);
	}

	/**
	 * 更新GPS速度
	 * 
	 * @param location
	 */
	private void updateView(Location location) {

		if (location != null) {
			// getSpeed is in m/s, and multiplying by 3.6 gives km/h, so 5 m/s becomes 18 km/h.
			velocity = (float) (location.getSpeed() * 3.6);

			getDistance(velocity, location);
			setSpeed(location, velocity);
		} else {
			// 不能显示定位信息
			mEditSpeed.setText("0.0" + "km/h");
			// Zeroing velocity sends the needle back toward 0; maxVelocity is kept, so the next
			// fix shows the earlier maximum again.
			velocity=0.0f;
			mEditMaxSpeed.setText("0.0" + "km/h");
		}

	}

	/**
	 * 计算距离
	 * 
	 * @param location
	 */
	private void getDistance(float velocity, Location location) {
		velocityEnd = location.getSpeed(); // m/s
		// The trapezoid rule over the time between fixes, with the first fix counted as one
		// second: speeds of 4 and 6 m/s one second apart add 5 m.
		float seconds = lastFixTime == 0 ? 1f : (location.getTime() - lastFixTime) / 1000f;
		lastFixTime = location.getTime();
		avgDistance = (velocityEnd + velocityStart) / 2 * seconds; // 梯形面积
		totalDistance = totalDistance + avgDistance;
		// The end speed becomes the next interval's start, so each fix is counted in two adjacent
		// trapezoids.
		velocityStart = velocityEnd;
		// #0.## keeps at most two decimals and drops trailing zeros: 3.0 prints as 3, and 0.126 as
		// 0.13.
		DecimalFormat decimalFormat = new DecimalFormat("#0.##");
		StringBuffer sbBuffer = new StringBuffer();
		sbBuffer.append(String.valueOf(decimalFormat.format(totalDistance))
				+ "m");// 格式化小数
		mDistance.setText(sbBuffer.toString());

	}

	/**
	 * 设置速度
	 * 
	 * @param location
	 * @param velocity
	 */
	private void setSpeed(Location location, float velocity) {
		DecimalFormat decimalFormat = new DecimalFormat("#0.##");

		StringBuffer sb = new StringBuffer();
		// The label is recomputed from the fix rather than read from velocity, using the same m/s
		// to km/h factor.
		sb.append(String.valueOf(decimalFormat.format(location.getSpeed() * 3.6))
				+ "km/h");
		// Locked on the activity because timer1 updates maxVelocity from its own thread under the
		// same lock.
		synchronized (this) {
			if (velocity >= maxVelocity) {
				maxVelocity = velocity;
			}
		}

		mEditSpeed.setText(sb.toString());
		StringBuffer sb1 = new StringBuffer();
		sb1.append(String.valueOf(decimalFormat.format(maxVelocity)) + "km/h");
		mEditMaxSpeed.setText(sb1.toString());
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	LocationListener listener;
	LocationClientOption option;

	/**
	 * 设置指针旋转
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// 291 means step up: the angle grows by 2, and the needle is drawn only while it has
			// not passed velocity*2, so 10 km/h gives a 20-degree target that is reached in ten
			// steps, about one second.
			if (msg.what == 291) {
				degree += 2;
				if (degree <= velocity * 2) {
					// A rotation from degree to degree just holds the needle at that angle, and
					// fillAfter keeps it there after the animation ends.
					RotateAnimation ra = new RotateAnimation(degree, degree,
							Animation.RELATIVE_TO_SELF, 0.5f,
							Animation.RELATIVE_TO_SELF, 0.5f);
					ra.setDuration(1000);
					ra.setFillAfter(true);// 动画执行完后是否停留在执行完的状态
					needleView.startAnimation(ra);
				}
			}
			// 564 means step down. At the target, both messages alternate: at 20 degrees a 564
			// gives 18, which is below the target and not drawn, then a 291 gives 20 again, which
			// is drawn.
			if (msg.what == 564) {
				degree -= 2;
				if (degree >= velocity * 2) {
					RotateAnimation ra = new RotateAnimation(degree, degree,
							Animation.RELATIVE_TO_SELF, 0.5f,
							Animation.RELATIVE_TO_SELF, 0.5f);
					ra.setDuration(1000);
					ra.setFillAfter(true);// 动画执行完后是否停留在执行完的状态
					needleView.startAnimation(ra);

				}
			}
		}
	};

	/**
	 * 设置定时器
	 */
	private void timer() {

		// This runs on the Timer's thread, so it only compares and posts; the Handler, created
		// with the activity on the main thread, changes degree and the view.
		timer.schedule(new TimerTask() {
			@Override
			public void run() {
				if (velocity * 2 > degree) {
					handler.sendEmptyMessage(291);
				}
				if (velocity * 2 <= degree) {
					handler.sendEmptyMessage(564);
				}

			}

		}, 0, 100);

		// Raises maxVelocity to velocity once a second, alongside the same check that setSpeed
		// makes on each fix.
		timer1.schedule(new TimerTask() {

			@Override
			public void run() {
				synchronized (Speed.this) {
					if (maxVelocity <= velocity) {
						maxVelocity = velocity;
					}
				}
			}
		}, 0, 1000);

	}

	private void onClick() {
		iv_share.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				showShare();
				}
		});
		mTvTilte.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Tapping the title closes the screen, just like the back button.
				location = null;
				finish();
			}
		});
		mBtnback.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	private void findView() {
		iv_share = (ImageView) findViewById(R.id.iv_share); 
		needleView = (ImageView) findViewById(R.id.needle1);
		mTvTilte= (TextView) findViewById(R.id.tv_title);
		mTvTilte.setText(R.string.speed);
		mEditMaxSpeed = (TextView) findViewById(R.id.edit_max_speed);
		mEditSpeed = (TextView) findViewById(R.id.edit_current_speed);
		mDistance = (TextView) findViewById(R.id.speed_distance);
		mBtnback=(Button) findViewById(R.id.btnleft);
	}

	@Override
	protected void onDestroy() {
		// Without this, fixes and ticks would go on writing the static velocity after the screen.
		locationManager.removeUpdates(listener);
		// Each Timer's thread keeps running until it is cancelled.
		timer.cancel();
		timer1.cancel();
		location = null;
		locationManager = null;
		// velocity is static, so without this reset a new Speed screen would start its needle
		// toward the last speed.
		velocity = 0.0f;
		super.onDestroy();
	}

	/**
	 * 弹出分享界面
	 */
	private void showShare() {
		// The SDK is initialized on each tap, before the share dialog is built.
		ShareSDK.initSDK(this);
		OnekeyShare oks = new OnekeyShare();
		//关闭sso授权
		oks.disableSSOWhenAuthorize(); 
		// 分享时Notification的图标和文字
		oks.setTitle("鸟人");
		// titleUrl是标题的网络链接，仅在人人网和QQ空间使用
		oks.setTitleUrl("http://www.app.example/download");
		// text是分享文本，所有平台都需要这个字段
		oks.setText("[鸟人]"+mTvTilte.getText().toString());
		//获取我的名片
		oks.setImagePath("/sdcard/namecard/alnetec.png");
		// url仅在微信（包括好友和朋友圈）中使用
		oks.setUrl("http://www.app.example/download");
		// site是分享此内容的网站名称，仅在QQ空间使用
		oks.setSite(this.getString(com.zenrilix.R.string.app_name));
		// siteUrl是分享此内容的网站地址，仅在QQ空间使用
		oks.setSiteUrl("http://www.app.example/download");
		// 启动分享GUI
		oks.show(this);
	}
}
