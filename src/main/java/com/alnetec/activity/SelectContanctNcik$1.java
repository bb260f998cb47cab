/*
 * Message handler tied to one SelectContanctNcik through this$0; handleMessage is native, and the
 * static block passes two ids to fixHelper.fixfunc when the class loads.
 */
package com.alnetec.activity;

import android.os.Handler;
import android.os.Message;

import com.ali.fixHelper;

class SelectContanctNcik$1 extends Handler {
	SelectContanctNcik this$0;

	static {
		fixHelper.fixfunc(new int[]{4793, 4794});
	}

	SelectContanctNcik$1(SelectContanctNcik selectContanctNcik) {
		this$0 = selectContanctNcik;
	}

	@Override
	public native void handleMessage(Message message);
}
