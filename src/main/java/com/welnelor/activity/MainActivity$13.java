package com.welnelor.activity;

import android.view.View;

import com.ali.fixHelper;

/**
 * Click handler for R.id.plummet_layout; fixfunc runs once at class load.
 */
class MainActivity$13 implements View.OnClickListener{
	MainActivity this$0;

	static {
		fixHelper.fixfunc(new int[]{7900, 7901});
	}

	@Override
	native public void onClick(View view);
	MainActivity$13(MainActivity activity){
		this$0 = activity;
	}
	
}
