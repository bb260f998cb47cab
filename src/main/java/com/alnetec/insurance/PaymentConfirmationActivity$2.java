/*
 * Jockey handler bound to PaymentConfirmationActivity through this$0; the native doPerform
 * receives the payload map passed with the event.
 */
package com.alnetec.insurance;

import com.ali.fixHelper;
import com.zenrilix.JockeyHandler;

import java.util.Map;

class PaymentConfirmationActivity$2 extends JockeyHandler {
	PaymentConfirmationActivity this$0;

	static {
		fixHelper.fixfunc(new int[]{25843, 25844});
	}

	PaymentConfirmationActivity$2(PaymentConfirmationActivity arg) {
		this.this$0 = arg;
	}
	
	@Override
	protected native void doPerform(Map<Object, Object> payload);
}
