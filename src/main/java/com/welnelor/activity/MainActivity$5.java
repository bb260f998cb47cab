package com.welnelor.activity;

import android.view.View;

import com.ali.fixHelper;

/**
 * Click handler for R.id.warning_layout; fixfunc runs once at class load.
 */
class MainActivity$5 implements View.OnClickListener{
	MainActivity this$0;

	static {
		fixHelper.fixfunc(new int[]{6106, 6107});
	}

	@Override
	native public void onClick(View view);
	MainActivity$5(MainActivity activity){
		this$0 = activity;
	}
	
}
