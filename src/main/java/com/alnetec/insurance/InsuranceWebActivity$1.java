/*
 * Click listener keeping its InsuranceWebActivity in this$0; the click handling itself is native.
 */
package com.alnetec.insurance;

import android.view.View;

import com.ali.fixHelper;

class InsuranceWebActivity$1 implements View.OnClickListener {
	InsuranceWebActivity this$0;

	static {
		fixHelper.fixfunc(new int[]{72, 73});
	}

	InsuranceWebActivity$1(InsuranceWebActivity arg) {
		this.this$0 = arg;
	}
	
	@Override
	public native void onClick(View view);
}
