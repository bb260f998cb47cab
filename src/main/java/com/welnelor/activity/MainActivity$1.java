package com.welnelor.activity;

import android.view.View;

import com.ali.fixHelper;

/**
 * Click handler for R.id.protractor_layout; fixfunc runs once at class load.
 */
class MainActivity$1 implements View.OnClickListener{
	MainActivity this$0;

	static {
		fixHelper.fixfunc(new int[]{5869, 5870});
	}

	@Override
	native public void onClick(View view);
	MainActivity$1(MainActivity activity){
		this$0 = activity;
	}
	
}
