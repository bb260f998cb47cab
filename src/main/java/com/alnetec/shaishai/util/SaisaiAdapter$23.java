/*
 * Another row-index click listener whose onClick is native; class initialization calls
 * fixHelper.fixfunc with the two ids given here.
 */
package com.alnetec.shaishai.util;

import android.view.View;

import com.ali.fixHelper;

class SaisaiAdapter$23 implements View.OnClickListener {
	
	SaisaiAdapter this$0;

	private int val$thisTag;

	static {
		fixHelper.fixfunc(new int[]{7614, 7615});
	}

	    SaisaiAdapter$23(SaisaiAdapter saisaiadapter, int i)
	    {
	        this$0 = saisaiadapter;
	        val$thisTag = i;
		}
	    @Override
	    public native void onClick(View view);

}
