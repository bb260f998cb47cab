/*
 * Handles Jockey events for one InsuranceInsureActivity, held in this$0. Its doPerform processes
 * the payload map in native code.
 */
package com.alnetec.insurance;

import com.ali.fixHelper;
import com.zenrilix.JockeyHandler;

import java.util.Map;

class InsuranceInsureActivity$2 extends JockeyHandler {
	InsuranceInsureActivity this$0;

	static {
		fixHelper.fixfunc(new int[] { 12854, 12855 });
	}

	InsuranceInsureActivity$2(InsuranceInsureActivity activity) {
		this$0 = activity;
	}

	@Override
	protected native void doPerform(Map<Object, Object> payload);
}
