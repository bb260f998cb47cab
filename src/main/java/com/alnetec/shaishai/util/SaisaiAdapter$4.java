/*
 * Click listener that keeps the adapter and the imagelist reference it was given, so later changes
 * to that list are seen at click time; onClick is native, and fixHelper.fixfunc runs at class
 * initialization.
 */
package com.alnetec.shaishai.util;

import android.view.View;

import com.ali.fixHelper;

import java.util.ArrayList;

class SaisaiAdapter$4 implements View.OnClickListener {
	
	SaisaiAdapter this$0;

    private ArrayList val$imagelist;

	static {
		fixHelper.fixfunc(new int[]{3631, 3632});
	}

		     SaisaiAdapter$4(SaisaiAdapter saisaiadapter, ArrayList arraylist)
		    {
		        this$0 = saisaiadapter;
		        val$imagelist = arraylist;
		    }
		    @Override
		    public native void onClick(View view);

}
