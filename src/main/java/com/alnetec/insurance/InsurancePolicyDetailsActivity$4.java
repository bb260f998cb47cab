/*
 * A third JockeyHandler bound to one InsurancePolicyDetailsActivity via this$0. Its doPerform
 * treats the payload map in native code.
 */
package com.alnetec.insurance;

import com.ali.fixHelper;
import com.zenrilix.JockeyHandler;

import java.util.Map;

class InsurancePolicyDetailsActivity$4 extends JockeyHandler {
	InsurancePolicyDetailsActivity this$0;

	static {
		fixHelper.fixfunc(new int[] { 14548, 14549 });
	}

	InsurancePolicyDetailsActivity$4(InsurancePolicyDetailsActivity activity) {
		this$0 = activity;
	}

	@Override
	protected native void doPerform(Map<Object, Object> payload);
}
