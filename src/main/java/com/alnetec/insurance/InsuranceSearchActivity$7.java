/*
 * Click listener that holds an InsuranceSearchActivity in this$0 and handles clicks in a native
 * onClick.
 */
package com.alnetec.insurance;

import android.view.View;

import com.ali.fixHelper;

class InsuranceSearchActivity$7 implements View.OnClickListener {
	InsuranceSearchActivity this$0;

	static {
		fixHelper.fixfunc(new int[]{10975, 10976});
	}

	InsuranceSearchActivity$7(InsuranceSearchActivity arg) {
		this.this$0 = arg;
	}
	
	@Override
	public native void onClick(View view);
}
