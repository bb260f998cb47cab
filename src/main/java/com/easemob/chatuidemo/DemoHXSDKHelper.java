package com.easemob.chatuidemo;

/** The chat sign-in state, as the web pages ask for it. */
public class DemoHXSDKHelper {
	private static final DemoHXSDKHelper instance = new DemoHXSDKHelper();

	public static DemoHXSDKHelper getInstance() {
		return instance;
	}

	/** True while the app holds a signed-in session. */
	public boolean isLogined() {
		return DemoApplication.getInstance().isLogin();
	}
}
