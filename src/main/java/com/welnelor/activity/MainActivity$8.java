package com.welnelor.activity;

import android.view.View;

import com.ali.fixHelper;

/**
 * Click handler for R.id.temperature_layout; fixfunc runs once at class load.
 */
class MainActivity$8 implements View.OnClickListener{
	MainActivity this$0;

	static {
		fixHelper.fixfunc(new int[]{230, 231});
	}

	@Override
	native public void onClick(View view);
	MainActivity$8(MainActivity activity){
		this$0 = activity;
	}
	
}
