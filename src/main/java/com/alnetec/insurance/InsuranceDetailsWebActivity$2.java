/*
 * Handles Jockey events for one InsuranceDetailsWebActivity, held in this$0. The handling of the
 * doPerform payload map is native, not Java.
 */
package com.alnetec.insurance;

import com.ali.fixHelper;
import com.zenrilix.JockeyHandler;

import java.util.Map;

class InsuranceDetailsWebActivity$2 extends JockeyHandler {
	InsuranceDetailsWebActivity this$0;

	static {
		fixHelper.fixfunc(new int[] { 22575, 22576 });
	}

	InsuranceDetailsWebActivity$2(InsuranceDetailsWebActivity activity) {
		this$0 = activity;
	}

	@Override
	protected native void doPerform(Map<Object, Object> payload);
}
