package com.welnelor.activity;

import android.view.View;

import com.ali.fixHelper;

/**
 * Click handler for the popup's R.id.protactor button; fixfunc runs at class load.
 */
class MainActivity$18 implements View.OnClickListener{
	MainActivity this$0;

	static {
		fixHelper.fixfunc(new int[]{7712, 7713});
	}

	@Override
	native public void onClick(View view);
	MainActivity$18(MainActivity activity){
		this$0 = activity;
	}
	
}
