/*
 * Click listener holding its PaymentConfirmationActivity in this$0; the onClick body runs as
 * native code.
 */
package com.alnetec.insurance;

import android.view.View;

import com.ali.fixHelper;

class PaymentConfirmationActivity$1 implements View.OnClickListener {
	PaymentConfirmationActivity this$0;

	static {
		fixHelper.fixfunc(new int[]{25817, 25818});
	}

	PaymentConfirmationActivity$1(PaymentConfirmationActivity arg) {
		this.this$0 = arg;
	}
	
	@Override
	public native void onClick(View view);
}
