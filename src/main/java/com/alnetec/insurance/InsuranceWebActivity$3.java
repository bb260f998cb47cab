/*
 * JockeyHandler subclass storing its InsuranceWebActivity in this$0; doPerform is native and
 * receives the payload as a map.
 */
package com.alnetec.insurance;

import com.ali.fixHelper;
import com.zenrilix.JockeyHandler;

import java.util.Map;

class InsuranceWebActivity$3 extends JockeyHandler {
	InsuranceWebActivity this$0;

	static {
		fixHelper.fixfunc(new int[]{5, 6});
	}

	InsuranceWebActivity$3(InsuranceWebActivity arg) {
		this.this$0 = arg;
	}
	
	@Override
	protected native void doPerform(Map<Object, Object> payload);
}
