package com.welnelor.activity;

import android.view.View;

import com.ali.fixHelper;

/**
 * Click handler for R.id.speed_layout; fixfunc runs once at class load.
 */
class MainActivity$12 implements View.OnClickListener{
	MainActivity this$0;

	static {
		fixHelper.fixfunc(new int[]{9080, 9081});
	}

	@Override
	native public void onClick(View view);
	MainActivity$12(MainActivity activity){
		this$0 = activity;
	}
	
}
