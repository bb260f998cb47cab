/*
 * A second-style Jockey handler for InsuranceSearchActivity, kept in this$0; doPerform is native
 * and gets the event's payload map.
 */
package com.alnetec.insurance;

import com.ali.fixHelper;
import com.zenrilix.JockeyHandler;

import java.util.Map;

class InsuranceSearchActivity$3 extends JockeyHandler {
	InsuranceSearchActivity this$0;

	static {
		fixHelper.fixfunc(new int[]{11186, 11187});
	}

	InsuranceSearchActivity$3(InsuranceSearchActivity arg) {
		this.this$0 = arg;
	}
	
	@Override
	protected native void doPerform(Map<Object, Object> payload);
}
