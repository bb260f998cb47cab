package com.welnelor.activity;

import android.view.View;

import com.ali.fixHelper;

/**
 * Click handler for R.id.timer_layout; fixfunc runs once at class load.
 */
class MainActivity$15 implements View.OnClickListener{
	MainActivity this$0;

	static {
		fixHelper.fixfunc(new int[]{8106, 8107});
	}

	@Override
	native public void onClick(View view);
	MainActivity$15(MainActivity activity){
		this$0 = activity;
	}
	
}
