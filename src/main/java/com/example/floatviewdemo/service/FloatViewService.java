/*
 * Service that shows a floating button overlay near the bottom-right corner of the screen while it
 * runs. onCreate records the screen size, starts a background DataLoadRunnable thread, builds the
 * overlay through createFloatView and fades it in; onDestroy fades it out and removes it from the
 * window manager. Touch, click and message handling sit in helper classes that each keep a
 * reference to this service. The badge view lives in a static field, so other code can show or
 * hide it through the static setters.
 */
package com.example.floatviewdemo.service;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.os.IBinder;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.WindowManager.LayoutParams;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.renrizo.activity.R;
import com.alnetec.util.CircleImageView;

public class FloatViewService extends Service {
	Handler handler=new FloatViewHandler(this);
	private WindowManager mWindowManager;
	private WindowManager.LayoutParams wmParams;
	/**
	 * Static, so it points at the badge of the most recently created service and stays null until
	 * createFloatView runs.
	 */
	private static ImageView red_item;
	private RelativeLayout mFloatLayout;
	private CircleImageView mFloatView;
	private static final String TAG = "FloatViewService";
	private int screenWidth;
	private int screenHeigh;
	private String photouri;

	@Override
	public void onCreate() {
		super.onCreate();
		// 获取手机屏幕宽度和高度
		DisplayMetrics dm = new DisplayMetrics();
		dm = getResources().getDisplayMetrics();
		screenWidth = dm.widthPixels;
		screenHeigh = dm.heightPixels;
		Log.i(TAG, "onCreate");
		   // Runs before createFloatView, so the loading thread starts while the overlay is still
		   // being built.
		   getData();
		// 创建悬浮按钮等UI
		createFloatView();
		Animation animation = AnimationUtils.loadAnimation(getBaseContext(),
				R.anim.fadein);
		mFloatLayout.startAnimation(animation);
	}

	@SuppressLint("InflateParams")
	private void createFloatView() {
		wmParams = new WindowManager.LayoutParams();
		mWindowManager = (WindowManager) getApplication().getSystemService(
				Context.WINDOW_SERVICE);
		// TYPE_PHONE windows draw over other apps, which needs the system alert window permission.
		wmParams.type = LayoutParams.TYPE_PHONE; // 设置window type
		wmParams.format = PixelFormat.RGBA_8888; // 设置图片格式，效果为背景透明
		// Not focusable, so key input stays with the app behind and touches outside the button
		// pass through to it.
		wmParams.flags = LayoutParams.FLAG_NOT_FOCUSABLE; // 设置Window flag

		wmParams.windowAnimations = android.R.style.Animation_Translucent;

		wmParams.gravity = Gravity.RIGHT | Gravity.BOTTOM; // 调整悬浮窗口至右下角
		// 相对屏幕右下角设置x、y初始偏移
		wmParams.x = 50;
		// With RIGHT|BOTTOM gravity the offsets count inward from those edges: x = 50 puts the
		// button 50 px left of the right edge, and y = 400 puts it 400 px above the bottom.
		wmParams.y = 400;

		wmParams.width = LayoutParams.WRAP_CONTENT;
		wmParams.height = LayoutParams.WRAP_CONTENT;

		LayoutInflater inflater = LayoutInflater.from(getApplication());
		// 获取浮动窗口视图所在布局
		mFloatLayout = (RelativeLayout) inflater.inflate(
				R.layout.alert_window_menu, null);
		// 添加mFloatLayout
		mWindowManager.addView(mFloatLayout, wmParams);

		// 浮动窗口按钮
		mFloatView = (CircleImageView) mFloatLayout
				.findViewById(R.id.alert_window_imagebtn);
		red_item = (ImageView) mFloatLayout.findViewById(R.id.alert_window_ima);
		// Measuring with UNSPECIFIED specs computes the layout's natural size, so its measured
		// width and height are available before the window lays it out.
		mFloatLayout.measure(View.MeasureSpec.makeMeasureSpec(0,
				View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(
				0, View.MeasureSpec.UNSPECIFIED));

		/**
		 * 设置 监听浮动窗口的触摸移动
		 */
		mFloatView.setOnTouchListener(new FloatTouchListener(this));
		// 设置其点击事件
		mFloatView.setOnClickListener(new FloatClickListener(this));
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (mFloatLayout != null) {
			Animation animation = AnimationUtils.loadAnimation(getBaseContext(),
					R.anim.fadeout);
			mFloatLayout.startAnimation(animation);
			// 移除悬浮窗口
			mWindowManager.removeView(mFloatLayout);

		}

	}

	@Override
	public IBinder onBind(Intent intent) {

		// Returning null means the service can be started but not bound.
		return null;
	}

	private void gethead() {
		Log.e("person", "photouri" + photouri);
		String uri=photouri;
		Thread thread =new Thread(new PhotoUriRunnable(this,uri));
		thread.start();

	}

	private void getData() {
		
		Thread thread =new Thread(new DataLoadRunnable(this));
		thread.start();
		
	}
	public static void setRedItemVisible() {
		// Throws NullPointerException if no FloatViewService has created its overlay yet.
		red_item.setVisibility(View.VISIBLE);
	}
	public static void setRedItemInVisible() {
		red_item.setVisibility(View.INVISIBLE);
	}
	
}
