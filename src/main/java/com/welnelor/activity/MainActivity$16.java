package com.welnelor.activity;

import android.view.View;

import com.ali.fixHelper;

/**
 * Click handler for R.id.sounddisc_layout; fixfunc runs once at class load.
 */
class MainActivity$16 implements View.OnClickListener{
	MainActivity this$0;

	static {
		fixHelper.fixfunc(new int[]{8139, 8140});
	}

	@Override
	native public void onClick(View view);
	MainActivity$16(MainActivity activity){
		this$0 = activity;
	}
	
}
