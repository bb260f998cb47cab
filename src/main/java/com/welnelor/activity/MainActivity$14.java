package com.welnelor.activity;

import android.view.View;

import com.ali.fixHelper;

/**
 * Click handler for R.id.rl_back; fixfunc runs once at class load.
 */
class MainActivity$14 implements View.OnClickListener{
	MainActivity this$0;

	static {
		fixHelper.fixfunc(new int[]{8039, 8040});
	}

	@Override
	native public void onClick(View view);
	MainActivity$14(MainActivity activity){
		this$0 = activity;
	}
	
}
