package com.alnetec.shaishai.detail;

import com.easemob.chatuidemo.DemoHXSDKHelper;

/** Whether someone is signed in, for the detail screen's buttons. */
class Multilog {
	static Boolean getlogin() {
		return DemoHXSDKHelper.getInstance().isLogined();
	}
}
