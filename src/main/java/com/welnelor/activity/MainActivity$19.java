package com.welnelor.activity;

import android.view.MotionEvent;
import android.view.View;

import com.ali.fixHelper;

/**
 * Touch handler on the popup's inflated view; fixfunc runs once at class load.
 */
class MainActivity$19 implements View.OnTouchListener{
	MainActivity this$0;

	static {
		fixHelper.fixfunc(new int[]{7756, 7757});
	}

	@Override
	native public boolean onTouch(View view,MotionEvent event);
	MainActivity$19(MainActivity activity){
		this$0 = activity;
	}
	
}
