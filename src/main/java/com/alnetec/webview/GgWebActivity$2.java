package com.alnetec.webview;

import android.content.Intent;

import com.zenrilix.JockeyHandler;

import java.util.Map;

	class GgWebActivity$2 extends JockeyHandler
	{
	    final GgWebActivity this$0;

	    GgWebActivity$2(GgWebActivity activity)
	    {
		super();
		this$0 = activity;
	    }
	    
	    @Override
	    protected void doPerform(Map<Object, Object> payload)
	    {
			Intent  intent = new Intent(this$0,Web2Activity.class);
			intent.putExtra("url", payload.get("url").toString());
			intent.putExtra("name", payload.get("name").toString());
			this$0.startActivityForResult(intent, GgWebActivity.SHAI_REQUESTCODE);
	    }
	}
