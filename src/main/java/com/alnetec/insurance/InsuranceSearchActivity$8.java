/*
 * View click listener tied to InsuranceSearchActivity via this$0; the work of onClick happens in
 * native code.
 */
package com.alnetec.insurance;

import android.view.View;

import com.ali.fixHelper;

class InsuranceSearchActivity$8 implements View.OnClickListener {
	InsuranceSearchActivity this$0;

	static {
		fixHelper.fixfunc(new int[]{11052, 11053});
	}

	InsuranceSearchActivity$8(InsuranceSearchActivity arg) {
		this.this$0 = arg;
	}
	
	@Override
	public native void onClick(View view);
}
