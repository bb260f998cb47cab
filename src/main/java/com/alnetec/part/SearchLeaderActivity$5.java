/*
 * Jockey handler that setJockeyEvents registers for the "buy" event; it keeps the owning activity
 * in this$0, and doPerform, which receives the event payload, is native.
 */
package com.alnetec.part;

import com.ali.fixHelper;
import com.zenrilix.JockeyHandler;

import java.util.Map;

class SearchLeaderActivity$5 extends JockeyHandler
{
	/**
	 * 活动
	 */
	SearchLeaderActivity	this$0;

	static {
		fixHelper.fixfunc(new int[]{8060, 8061});
	}
	
	SearchLeaderActivity$5(SearchLeaderActivity activity) {
		this.this$0=activity;
	}
	
    @Override
    protected native void doPerform(Map<Object, Object> payload);
}
