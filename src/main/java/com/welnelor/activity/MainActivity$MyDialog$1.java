package com.welnelor.activity;

import android.view.View;

import com.ali.fixHelper;

/**
 * Keeps the MyDialog it was built with; fixfunc runs once at class load, before any onClick.
 */
class MainActivity$MyDialog$1 implements View.OnClickListener{
	MainActivity.MyDialog this$1;

	static {
		fixHelper.fixfunc(new int[]{4592, 4593});
	}

	// 供本地代码读取所属对话框
	static MainActivity.MyDialog access$0(MainActivity$MyDialog$1 listener) {
		return listener.this$1;
	}

	@Override
	native public void onClick(View view);
	MainActivity$MyDialog$1(MainActivity.MyDialog dialog){
		this$1 = dialog;
	}
	
}
