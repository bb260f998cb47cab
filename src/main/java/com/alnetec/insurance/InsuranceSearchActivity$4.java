/*
 * Jockey handler holding its InsuranceSearchActivity in this$0; the payload map handed to
 * doPerform is processed by native code.
 */
package com.alnetec.insurance;

import com.ali.fixHelper;
import com.zenrilix.JockeyHandler;

import java.util.Map;

class InsuranceSearchActivity$4 extends JockeyHandler {
	InsuranceSearchActivity this$0;

	static {
		fixHelper.fixfunc(new int[]{11308, 11309});
	}

	InsuranceSearchActivity$4(InsuranceSearchActivity arg) {
		this.this$0 = arg;
	}
	
	@Override
	protected native void doPerform(Map<Object, Object> payload);
}
