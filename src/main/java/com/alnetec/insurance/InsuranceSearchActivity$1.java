/*
 * Click listener that keeps its InsuranceSearchActivity in this$0; onClick is native and runs
 * outside the Java code.
 */
package com.alnetec.insurance;

import android.view.View;

import com.ali.fixHelper;

class InsuranceSearchActivity$1 implements View.OnClickListener {
	InsuranceSearchActivity this$0;

	static {
		fixHelper.fixfunc(new int[]{11369, 11370});
	}

	InsuranceSearchActivity$1(InsuranceSearchActivity arg) {
		this.this$0 = arg;
	}
	
	@Override
	public native void onClick(View view);
}
