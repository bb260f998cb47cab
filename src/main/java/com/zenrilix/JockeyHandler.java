package com.zenrilix;

import java.util.Map;

/** Runs for one event type sent by the page, on the UI thread. */
public abstract class JockeyHandler {

	public JockeyHandler() {
	}

	public void perform(Map<Object, Object> payload) {
		doPerform(payload);
	}

	protected abstract void doPerform(Map<Object, Object> payload);
}
