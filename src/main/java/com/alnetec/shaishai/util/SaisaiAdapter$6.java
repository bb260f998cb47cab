/*
 * Click listener over a single row position; onClick has a native body, and fixHelper.fixfunc is
 * called on class initialization.
 */
package com.alnetec.shaishai.util;

import android.view.View;

import com.ali.fixHelper;

class SaisaiAdapter$6 implements View.OnClickListener {
	
	SaisaiAdapter this$0;

    private int val$position;

	static {
		fixHelper.fixfunc(new int[]{4466, 4467});
	}

	SaisaiAdapter$6(SaisaiAdapter saisaiadapter, int i)
	{
	    this$0 = saisaiadapter;
	    val$position = i;
	}
    @Override
    public native void onClick(View v);

}
