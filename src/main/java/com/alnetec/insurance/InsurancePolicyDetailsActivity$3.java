/*
 * Another JockeyHandler tied through this$0 to one InsurancePolicyDetailsActivity. What doPerform
 * does with its payload map is native.
 */
package com.alnetec.insurance;

import com.ali.fixHelper;
import com.zenrilix.JockeyHandler;

import java.util.Map;

class InsurancePolicyDetailsActivity$3 extends JockeyHandler {
	InsurancePolicyDetailsActivity this$0;

	static {
		fixHelper.fixfunc(new int[] { 14492, 14493 });
	}

	InsurancePolicyDetailsActivity$3(InsurancePolicyDetailsActivity activity) {
		this$0 = activity;
	}

	@Override
	protected native void doPerform(Map<Object, Object> payload);
}
