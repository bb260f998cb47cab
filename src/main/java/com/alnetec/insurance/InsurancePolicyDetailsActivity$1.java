/*
 * Handles clicks for one InsurancePolicyDetailsActivity, which the constructor stores in this$0.
 * Its onClick body is native.
 */
package com.alnetec.insurance;

import android.view.View;

import com.ali.fixHelper;

class InsurancePolicyDetailsActivity$1 implements View.OnClickListener {
	InsurancePolicyDetailsActivity this$0;

	static {
		fixHelper.fixfunc(new int[] { 15112, 15113 });
	}

	InsurancePolicyDetailsActivity$1(InsurancePolicyDetailsActivity activity) {
		this$0 = activity;
	}

	@Override
	public native void onClick(View view);
}
