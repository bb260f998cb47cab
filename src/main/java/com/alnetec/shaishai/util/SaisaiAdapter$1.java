/*
 * Handler behind SaisaiAdapter.handler: the request runnables send it messages, with what 1 to 5
 * naming the request and obj holding the response text.
 */
package com.alnetec.shaishai.util;

import android.os.Handler;
import android.os.Message;

import com.ali.fixHelper;

class SaisaiAdapter$1 extends Handler {
	 
	SaisaiAdapter this$0;

	static {
		fixHelper.fixfunc(new int[]{3824, 3825});
	}
	 
	    SaisaiAdapter$1(SaisaiAdapter saisaiadapter)
	    {
	        this$0 = saisaiadapter;
	    }
	 
	    @Override
	    public native void handleMessage(Message message);

}
