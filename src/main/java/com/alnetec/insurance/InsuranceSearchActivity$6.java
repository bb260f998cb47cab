/*
 * Handler extending JockeyHandler with its InsuranceSearchActivity in this$0; doPerform is
 * declared native and receives the event payload as a map.
 */
package com.alnetec.insurance;

import com.ali.fixHelper;
import com.zenrilix.JockeyHandler;

import java.util.Map;

class InsuranceSearchActivity$6 extends JockeyHandler {
	InsuranceSearchActivity this$0;

	static {
		fixHelper.fixfunc(new int[]{11143, 11144});
	}

	InsuranceSearchActivity$6(InsuranceSearchActivity arg) {
		this.this$0 = arg;
	}
	
	@Override
	protected native void doPerform(Map<Object, Object> payload);
}
