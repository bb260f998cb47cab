/*
 * Another click listener bound to one InsuranceDetailsWebActivity through this$0. Its onClick is
 * native, not Java.
 */
package com.alnetec.insurance;

import android.view.View;

import com.ali.fixHelper;

class InsuranceDetailsWebActivity$6 implements View.OnClickListener {
	InsuranceDetailsWebActivity this$0;

	static {
		fixHelper.fixfunc(new int[] { 21452, 21453 });
	}

	InsuranceDetailsWebActivity$6(InsuranceDetailsWebActivity activity) {
		this$0 = activity;
	}

	@Override
	public native void onClick(View view);
}
