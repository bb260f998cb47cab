package com.alnetec.activity;

import android.content.SharedPreferences;

import com.easemob.chatuidemo.DemoApplication;

/**
 * Where the push service keeps how many pushes are new and how many are older (other), which the
 * push list pages by.
 */
public class jpush_public {
	public static String line_new = "line_new";
	public static String line_other = "line_other";
	public static SharedPreferences linestate = DemoApplication.getInstance().getSharedPreferences("linestate", 0);
}
