package com.welnelor.activity;

import android.view.View;

import com.ali.fixHelper;

/**
 * Click handler for R.id.magnifier_layout; fixfunc runs once at class load.
 */
class MainActivity$17 implements View.OnClickListener{
	MainActivity this$0;

	static {
		fixHelper.fixfunc(new int[]{7655, 7656});
	}

	@Override
	native public void onClick(View view);
	MainActivity$17(MainActivity activity){
		this$0 = activity;
	}
	
}
