/*
 * Handles Jockey events for one InsurancePolicyDetailsActivity, kept in this$0. Its doPerform
 * reads the payload map in native code, not Java.
 */
package com.alnetec.insurance;

import com.ali.fixHelper;
import com.zenrilix.JockeyHandler;

import java.util.Map;

class InsurancePolicyDetailsActivity$2 extends JockeyHandler {
	InsurancePolicyDetailsActivity this$0;

	static {
		fixHelper.fixfunc(new int[] { 15139, 15140 });
	}

	InsurancePolicyDetailsActivity$2(InsurancePolicyDetailsActivity activity) {
		this$0 = activity;
	}

	@Override
	protected native void doPerform(Map<Object, Object> payload);
}
