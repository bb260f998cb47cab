/*
 * Jockey handler tied to InsuranceWebActivity through this$0; its native doPerform takes the
 * payload map sent with the event.
 */
package com.alnetec.insurance;

import com.ali.fixHelper;
import com.zenrilix.JockeyHandler;

import java.util.Map;

class InsuranceWebActivity$2 extends JockeyHandler {
	InsuranceWebActivity this$0;

	static {
		fixHelper.fixfunc(new int[]{13, 14});
	}

	InsuranceWebActivity$2(InsuranceWebActivity arg) {
		this.this$0 = arg;
	}
	
	@Override
	protected native void doPerform(Map<Object, Object> payload);
}
