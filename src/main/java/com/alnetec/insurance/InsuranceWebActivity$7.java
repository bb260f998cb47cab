/*
 * View click listener bound to InsuranceWebActivity via this$0; the body of onClick runs in native
 * code.
 */
package com.alnetec.insurance;

import android.view.View;

import com.ali.fixHelper;

class InsuranceWebActivity$7 implements View.OnClickListener {
	InsuranceWebActivity this$0;

	static {
		fixHelper.fixfunc(new int[]{130, 131});
	}

	InsuranceWebActivity$7(InsuranceWebActivity arg) {
		this.this$0 = arg;
	}
	
	@Override
	public native void onClick(View view);
}
