/*
 * A second JockeyHandler bound to one InsuranceInsureActivity through this$0. Its doPerform
 * handling of the payload map is native.
 */
package com.alnetec.insurance;

import com.ali.fixHelper;
import com.zenrilix.JockeyHandler;

import java.util.Map;

class InsuranceInsureActivity$3 extends JockeyHandler {
	InsuranceInsureActivity this$0;

	static {
		fixHelper.fixfunc(new int[] { 12979, 12980 });
	}

	InsuranceInsureActivity$3(InsuranceInsureActivity activity) {
		this$0 = activity;
	}

	@Override
	protected native void doPerform(Map<Object, Object> payload);
}
