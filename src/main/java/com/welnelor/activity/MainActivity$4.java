package com.welnelor.activity;

import android.view.View;

import com.ali.fixHelper;

/**
 * Click handler for R.id.size_layout; fixfunc runs once at class load.
 */
class MainActivity$4 implements View.OnClickListener{
	MainActivity this$0;

	static {
		fixHelper.fixfunc(new int[]{6071, 6072});
	}

	@Override
	native public void onClick(View view);
	MainActivity$4(MainActivity activity){
		this$0 = activity;
	}
	
}
