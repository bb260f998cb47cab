/*
 * Service that shows a second floating button overlay at the bottom-right of the screen. It is
 * built the same way as FloatViewService but from the msg_alert_window_menu layout and sits lower,
 * with no background loading and no fade animations. The overlay is added in onCreate and removed
 * in onDestroy. Its badge view is a public static field, so other code can toggle it directly or
 * through the static setters once a view exists.
 */
package com.example.floatviewdemo.service;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.IBinder;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.WindowManager.LayoutParams;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.renrizo.activity.R;
import com.alnetec.util.CircleImageView;

public class MsgFloatViewService extends Service {

	private WindowManager mWindowManager;
	private WindowManager.LayoutParams wmParams;
	public static ImageView red_item;
	private RelativeLayout mFloatLayout;
	private CircleImageView mFloatView;
	/**
	 * Same tag text as FloatViewService, so both services log under one tag.
	 */
	private static final String TAG = "FloatViewService";
	private int screenWidth;
	private int screenHeigh;

	@Override
	public void onCreate() {
		super.onCreate();
		Log.i(TAG, "onCreate");
		// 获取手机屏幕宽度和高度
		DisplayMetrics dm = new DisplayMetrics();
		dm = getResources().getDisplayMetrics();
		screenWidth = dm.widthPixels;
		screenHeigh = dm.heightPixels;
		// 创建悬浮按钮等UI
		createFloatView();

	}

	@SuppressLint("InflateParams")
	private void createFloatView() {
		wmParams = new WindowManager.LayoutParams();
		mWindowManager = (WindowManager) getApplication().getSystemService(
				Context.WINDOW_SERVICE);
		// TYPE_PHONE draws over other apps, which needs the system alert window permission.
		wmParams.type = LayoutParams.TYPE_PHONE; // 设置window type
		wmParams.format = PixelFormat.RGBA_8888; // 设置图片格式，效果为背景透明
		// Not focusable, so keys stay with the app behind and touches outside the button pass
		// through.
		wmParams.flags = LayoutParams.FLAG_NOT_FOCUSABLE; // 设置Window flag

		wmParams.windowAnimations = android.R.style.Animation_Translucent;

		wmParams.gravity = Gravity.RIGHT | Gravity.BOTTOM; // 调整悬浮窗口至右下角
		// 相对屏幕右下角设置x、y初始偏移
		wmParams.x = 50;
		// With RIGHT|BOTTOM gravity, x = 50 and y = 100 place the button 50 px in from the right
		// and 100 px up from the bottom.
		wmParams.y = 100;

		wmParams.width = LayoutParams.WRAP_CONTENT;
		wmParams.height = LayoutParams.WRAP_CONTENT;

		LayoutInflater inflater = LayoutInflater.from(getApplication());
		// 获取浮动窗口视图所在布局
		mFloatLayout = (RelativeLayout) inflater.inflate(
				R.layout.msg_alert_window_menu, null);
		// 添加mFloatLayout
		mWindowManager.addView(mFloatLayout, wmParams);

		// 浮动窗口按钮
		mFloatView = (CircleImageView) mFloatLayout
				.findViewById(R.id.alert_window_imagebtn);
		// Overwrites the static badge reference, so the setters act on the most recently created
		// overlay.
		red_item = (ImageView) mFloatLayout.findViewById(R.id.alert_window_ima);
		mFloatLayout.measure(View.MeasureSpec.makeMeasureSpec(0,
				View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(
				0, View.MeasureSpec.UNSPECIFIED));

		/**
		 * 设置 监听浮动窗口的触摸移动
		 */
		mFloatView.setOnTouchListener(new MsgFloatTouchListener(this));
		// 设置其点击事件
		mFloatView.setOnClickListener(new MsgFloatClickListener(this));

	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (mFloatLayout != null) {
			// 移除悬浮窗口
			mWindowManager.removeView(mFloatLayout);

		}

	}

	@Override
	public IBinder onBind(Intent intent) {
		// Null means the service can only be started, not bound.
		return null;
	}

	public static void setRedIconVisible() {
		// Throws NullPointerException if no overlay has been created yet.
		red_item.setVisibility(View.VISIBLE);
	}

	public static void setRedIconInVisible() {
		red_item.setVisibility(View.INVISIBLE);
	}

}
