package com.welnelor.activity;

import android.view.View;

import com.ali.fixHelper;

/**
 * Click handler for R.id.compass_layout; fixfunc runs once at class load.
 */
class MainActivity$6 implements View.OnClickListener{
	MainActivity this$0;

	static {
		fixHelper.fixfunc(new int[]{360, 361});
	}

	@Override
	native public void onClick(View view);
	MainActivity$6(MainActivity activity){
		this$0 = activity;
	}
	
}
