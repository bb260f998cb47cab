/*
 * Bridge handler that opens a second web screen, with the address and title the page sends, and
 * waits for its result.
 */
package com.alnetec.webview;

import android.content.Intent;

import com.zenrilix.JockeyHandler;

import java.util.Map;

	class GgWebActivity$2 extends JockeyHandler
	{
	    final GgWebActivity activity;

	    GgWebActivity$2(GgWebActivity activity)
	    {
		super();
		this.activity = activity;
	    }
	    
	    @Override
	    protected void doPerform(Map<Object, Object> payload)
	    {
			Intent  intent = new Intent(activity,Web2Activity.class);
			// Both "url" and "name" must be present in the payload; a missing key makes toString
			// throw.
			intent.putExtra("url", payload.get("url").toString());
			intent.putExtra("name", payload.get("name").toString());
			// Request code 0 is the value GgWebActivity.onActivityResult matches to schedule its
			// delayed reload.
			activity.startActivityForResult(intent, GgWebActivity.SHAI_REQUESTCODE);
	    }
	}
