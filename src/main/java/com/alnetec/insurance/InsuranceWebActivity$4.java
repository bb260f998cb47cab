/*
 * Jockey handler for InsuranceWebActivity, held in this$0, whose native doPerform processes the
 * payload map delivered with each event.
 */
package com.alnetec.insurance;

import com.ali.fixHelper;
import com.zenrilix.JockeyHandler;

import java.util.Map;

class InsuranceWebActivity$4 extends JockeyHandler {
	InsuranceWebActivity this$0;

	static {
		fixHelper.fixfunc(new int[]{438, 439});
	}

	InsuranceWebActivity$4(InsuranceWebActivity arg) {
		this.this$0 = arg;
	}
	
	@Override
	protected native void doPerform(Map<Object, Object> payload);
}
