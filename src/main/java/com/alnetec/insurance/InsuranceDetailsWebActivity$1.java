/*
 * Handles clicks for one InsuranceDetailsWebActivity, kept in this$0 by the constructor. Its
 * onClick is native.
 */
package com.alnetec.insurance;

import android.view.View;

import com.ali.fixHelper;

class InsuranceDetailsWebActivity$1 implements View.OnClickListener {
	InsuranceDetailsWebActivity this$0;

	static {
		fixHelper.fixfunc(new int[] { 22543, 22544 });
	}

	InsuranceDetailsWebActivity$1(InsuranceDetailsWebActivity activity) {
		this$0 = activity;
	}

	@Override
	public native void onClick(View view);
}
