/*
 * Handles clicks for one InsuranceInsureActivity, which the constructor keeps in this$0. Its
 * onClick body is native.
 */
package com.alnetec.insurance;

import android.view.View;

import com.ali.fixHelper;

class InsuranceInsureActivity$1 implements View.OnClickListener {
	InsuranceInsureActivity this$0;

	static {
		fixHelper.fixfunc(new int[] { 13108, 13109 });
	}

	InsuranceInsureActivity$1(InsuranceInsureActivity activity) {
		this$0 = activity;
	}

	@Override
	public native void onClick(View view);
}
