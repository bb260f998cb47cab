/*
 * Handler stored in InterphoneListActivity's handler field; it keeps the activity reference, and
 * handleMessage is declared native.
 */
package com.renrizo.bluetooth;

import android.os.Handler;
import android.os.Message;

import com.ali.fixHelper;

class InterphoneListActivity$1 extends Handler
{

	static
	{
		fixHelper.fixfunc(new int[] {
			5544, 5545
		});
	}

	InterphoneListActivity activity;

	InterphoneListActivity$1(InterphoneListActivity interphoneListActivity)
	{
		activity = interphoneListActivity;
	}

	public native void handleMessage(Message message);
}
