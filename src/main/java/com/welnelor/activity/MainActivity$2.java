package com.welnelor.activity;

import android.view.View;

import com.ali.fixHelper;

/**
 * Click handler for R.id.btn_flashligt; fixfunc runs once at class load.
 */
class MainActivity$2 implements View.OnClickListener{
	MainActivity this$0;

	static {
		fixHelper.fixfunc(new int[]{5939, 5940});
	}

	@Override
	native public void onClick(View view);
	MainActivity$2(MainActivity activity){
		this$0 = activity;
	}
	
}
