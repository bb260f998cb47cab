/*
 * Click listener that holds an InsuranceWebActivity in this$0 and answers clicks in a native
 * onClick.
 */
package com.alnetec.insurance;

import android.view.View;

import com.ali.fixHelper;

class InsuranceWebActivity$6 implements View.OnClickListener {
	InsuranceWebActivity this$0;

	static {
		fixHelper.fixfunc(new int[]{243, 244});
	}

	InsuranceWebActivity$6(InsuranceWebActivity arg) {
		this.this$0 = arg;
	}
	
	@Override
	public native void onClick(View view);
}
