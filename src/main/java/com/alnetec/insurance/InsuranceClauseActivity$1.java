/*
 * Handles clicks for one InsuranceClauseActivity, which the constructor stores in this$0. The
 * onClick body is native, not Java.
 */
package com.alnetec.insurance;

import android.view.View;

import com.ali.fixHelper;

class InsuranceClauseActivity$1 implements View.OnClickListener {
	InsuranceClauseActivity this$0;

	static {
		fixHelper.fixfunc(new int[] { 16015, 16016 });
	}

	InsuranceClauseActivity$1(InsuranceClauseActivity activity) {
		this$0 = activity;
	}

	@Override
	public native void onClick(View view);
}
