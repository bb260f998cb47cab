package com.easemob.chatuidemo;

/** The chat SDK's session state, as the app sees it. */
public class DemoHXSDKHelper {
	private static final DemoHXSDKHelper instance = new DemoHXSDKHelper();

	public static DemoHXSDKHelper getInstance() {
		return instance;
	}

	/** Signed in to chat: the app holds a signed-in session. */
	public boolean isLogined() {
		return DemoApplication.getInstance().isLogin();
	}
}
