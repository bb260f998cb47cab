/*
 * Jockey handler for InsuranceSearchActivity, stored in this$0, whose native doPerform handles the
 * payload map delivered with each event.
 */
package com.alnetec.insurance;

import com.ali.fixHelper;
import com.zenrilix.JockeyHandler;

import java.util.Map;

class InsuranceSearchActivity$5 extends JockeyHandler {
	InsuranceSearchActivity this$0;

	static {
		fixHelper.fixfunc(new int[]{11090, 11091});
	}

	InsuranceSearchActivity$5(InsuranceSearchActivity arg) {
		this.this$0 = arg;
	}
	
	@Override
	protected native void doPerform(Map<Object, Object> payload);
}
