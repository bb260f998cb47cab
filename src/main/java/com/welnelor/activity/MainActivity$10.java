package com.welnelor.activity;

import android.view.View;

import com.ali.fixHelper;

/**
 * Click handler for R.id.distance_layout; fixfunc runs once at class load.
 */
class MainActivity$10 implements View.OnClickListener{
	MainActivity this$0;

	static {
		fixHelper.fixfunc(new int[]{8988, 8989});
	}

	@Override
	native public void onClick(View view);
	MainActivity$10(MainActivity activity){
		this$0 = activity;
	}
	
}
