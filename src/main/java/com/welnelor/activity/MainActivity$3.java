package com.welnelor.activity;

import android.view.View;

import com.ali.fixHelper;

/**
 * Click handler for R.id.transformation_layout; fixfunc runs once at class load.
 */
class MainActivity$3 implements View.OnClickListener{
	MainActivity this$0;

	static {
		fixHelper.fixfunc(new int[]{5973, 5974});
	}

	@Override
	native public void onClick(View view);
	MainActivity$3(MainActivity activity){
		this$0 = activity;
	}
	
}
