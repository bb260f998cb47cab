/*
 * Page event handler that sets isnews, so later uploads and StatusSaveHandler take their isnews
 * branches.
 */
package com.alnetec.authentication.activity;

import com.zenrilix.JockeyHandler;

import java.util.Map;

class NewsFlagHandler extends JockeyHandler {
	
	final CertificationWebActivity activity;
	NewsFlagHandler(CertificationWebActivity activity) {
		this.activity = activity;
	}

	@Override
	protected void doPerform(Map<Object, Object> payload) {
		activity.isnews = true;
	}	
}
