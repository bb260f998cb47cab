package com.welnelor.activity;

import android.view.View;

import com.ali.fixHelper;

/**
 * Click handler for R.id.longitude_layout; fixfunc runs once at class load.
 */
class MainActivity$11 implements View.OnClickListener{
	MainActivity this$0;

	static {
		fixHelper.fixfunc(new int[]{9100, 9101});
	}

	@Override
	native public void onClick(View view);
	MainActivity$11(MainActivity activity){
		this$0 = activity;
	}
	
}
