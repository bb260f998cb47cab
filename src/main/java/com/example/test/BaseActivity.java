/*
 * A base FragmentActivity that holds a SharedPreferences field, a NotificationManager, a
 * notification id and screen width and height fields. Every method it declares is native: the
 * lifecycle hooks, back and the width and height accessors. The static block passes
 * fixHelper.fixfunc a fixed int array once, when the class loads, before any instance exists.
 */
package com.example.test;

import android.app.NotificationManager;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.ali.fixHelper;

public class BaseActivity extends FragmentActivity {
	public SharedPreferences mSharedPreferences;
	protected NotificationManager notificationManager;
	private static final int notifiId = 11;
	private int screeWidth;
	private int screeHeight;

	static {
		fixHelper.fixfunc(new int[] { 1006, 1007, 1008, 1009, 1010, 1011, 1012,
				1013, 1014, 1015, 1016 });
	}

	@Override
	protected native void onCreate(Bundle savedInstanceState);

	public native void back(View v);

	public native int getScreeWidth();

	public native void setScreeWidth(int screeWidth);

	public native int getScreeHeight();

	public native void setScreeHeight(int screeHeight);

	@Override
	protected native void onStart();

	public native void onHiddenChanged(boolean hidden);

	@Override
	protected native void onResume();

	@Override
	protected native void onDestroy();

}
