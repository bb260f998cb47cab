/*
 * Handler extending JockeyHandler with its InsuranceWebActivity in this$0; the event payload map
 * goes to a native doPerform.
 */
package com.alnetec.insurance;

import com.ali.fixHelper;
import com.zenrilix.JockeyHandler;

import java.util.Map;

class InsuranceWebActivity$5 extends JockeyHandler {
	InsuranceWebActivity this$0;

	static {
		fixHelper.fixfunc(new int[]{344, 345});
	}

	InsuranceWebActivity$5(InsuranceWebActivity arg) {
		this.this$0 = arg;
	}
	
	@Override
	protected native void doPerform(Map<Object, Object> payload);
}
