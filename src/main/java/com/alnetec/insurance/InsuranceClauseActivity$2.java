/*
 * Handles Jockey events for one InsuranceClauseActivity, stored in this$0 at construction. How
 * doPerform treats its payload map is native, not written in Java.
 */
package com.alnetec.insurance;

import com.ali.fixHelper;
import com.zenrilix.JockeyHandler;

import java.util.Map;

class InsuranceClauseActivity$2 extends JockeyHandler {
	InsuranceClauseActivity this$0;

	static {
		fixHelper.fixfunc(new int[] { 16878, 16879 });
	}

	InsuranceClauseActivity$2(InsuranceClauseActivity activity) {
		this$0 = activity;
	}

	@Override
	protected native void doPerform(Map<Object, Object> payload);
}
