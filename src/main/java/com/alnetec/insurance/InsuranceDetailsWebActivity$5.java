/*
 * Handles clicks for one InsuranceDetailsWebActivity, stored in this$0 at construction. Its
 * onClick body is native.
 */
package com.alnetec.insurance;

import android.view.View;

import com.ali.fixHelper;

class InsuranceDetailsWebActivity$5 implements View.OnClickListener {
	InsuranceDetailsWebActivity this$0;

	static {
		fixHelper.fixfunc(new int[] { 21483, 21484 });
	}

	InsuranceDetailsWebActivity$5(InsuranceDetailsWebActivity activity) {
		this$0 = activity;
	}

	@Override
	public native void onClick(View view);
}
