/*
 * Jockey handler bound to the owning InsuranceSearchActivity through this$0; its native doPerform
 * receives the payload map passed with the event.
 */
package com.alnetec.insurance;

import com.ali.fixHelper;
import com.zenrilix.JockeyHandler;

import java.util.Map;

class InsuranceSearchActivity$2 extends JockeyHandler {
	InsuranceSearchActivity this$0;

	static {
		fixHelper.fixfunc(new int[]{11398, 11399});
	}

	InsuranceSearchActivity$2(InsuranceSearchActivity arg) {
		this.this$0 = arg;
	}
	
	@Override
	protected native void doPerform(Map<Object, Object> payload);
}
