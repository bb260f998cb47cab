package com.easemob.chatuidemo;

import server.AppServer;

/**
 * The app under test (robolectric.properties): DemoApplication, with the server stand-in started
 * first, so that Path.commonpath points at it whichever test loads Path first.
 */
public class TestDemoApplication extends DemoApplication {

	@Override
	public void onCreate() {
		AppServer.start();
		super.onCreate();
	}
}
