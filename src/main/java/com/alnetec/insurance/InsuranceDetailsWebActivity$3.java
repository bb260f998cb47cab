/*
 * Another JockeyHandler bound through this$0 to one InsuranceDetailsWebActivity. Its doPerform
 * treats the payload map in native code.
 */
package com.alnetec.insurance;

import com.ali.fixHelper;
import com.zenrilix.JockeyHandler;

import java.util.Map;

class InsuranceDetailsWebActivity$3 extends JockeyHandler {
	InsuranceDetailsWebActivity this$0;

	static {
		fixHelper.fixfunc(new int[] { 22635, 22636 });
	}

	InsuranceDetailsWebActivity$3(InsuranceDetailsWebActivity activity) {
		this$0 = activity;
	}

	@Override
	protected native void doPerform(Map<Object, Object> payload);
}
