/*
 * A plain Activity holding a back ImageView and a title RelativeLayout, with onCreate,
 * setListener, onStart and onStop all declared native, and a fixHelper.fixfunc call run at class
 * load.
 */
package com.example.test;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.ali.fixHelper;

/**
 * 我的群组，继承了Activity
 */

public class MyGroup extends Activity  {

	private ImageView back;

	//定义标题栏的引用
	private RelativeLayout title;

	static{
		fixHelper.fixfunc(new int[]{8936, 8937, 8938, 8939, 8940});
	}

	@Override
	protected native void onCreate(Bundle savedInstanceState) ;

	private native void setListener();

	@Override
	protected native void onStart();

	@Override
	protected native void onStop();

}
