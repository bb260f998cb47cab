package com.welnelor.activity;

import android.view.View;

import com.ali.fixHelper;

/**
 * Click handler for R.id.gradienter_layout; fixfunc runs once at class load.
 */
class MainActivity$7 implements View.OnClickListener{
	MainActivity this$0;

	static {
		fixHelper.fixfunc(new int[]{275, 276});
	}

	@Override
	native public void onClick(View view);
	MainActivity$7(MainActivity activity){
		this$0 = activity;
	}
	
}
