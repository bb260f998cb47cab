/*
 * A third JockeyHandler tied to one InsuranceDetailsWebActivity via this$0. What doPerform does
 * with the payload map is native.
 */
package com.alnetec.insurance;

import com.ali.fixHelper;
import com.zenrilix.JockeyHandler;

import java.util.Map;

class InsuranceDetailsWebActivity$4 extends JockeyHandler {
	InsuranceDetailsWebActivity this$0;

	static {
		fixHelper.fixfunc(new int[] { 21546, 21547 });
	}

	InsuranceDetailsWebActivity$4(InsuranceDetailsWebActivity activity) {
		this$0 = activity;
	}

	@Override
	protected native void doPerform(Map<Object, Object> payload);
}
