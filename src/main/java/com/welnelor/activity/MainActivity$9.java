package com.welnelor.activity;

import android.view.View;

import com.ali.fixHelper;

/**
 * Click handler for R.id.ruler_layout; fixfunc runs once at class load.
 */
class MainActivity$9 implements View.OnClickListener{
	MainActivity this$0;

	static {
		fixHelper.fixfunc(new int[]{182, 183});
	}

	@Override
	native public void onClick(View view);
	MainActivity$9(MainActivity activity){
		this$0 = activity;
	}
	
}
