/*
 * Bridge handler that leaves the web screen for one of two start screens, chosen by whether the
 * SDK helper singleton reports a logged-in user.
 */
package com.alnetec.webview;

import android.content.Intent;

import com.easemob.chatuidemo.DemoHXSDKHelper;
import com.example.test.WelcomeActivity;
import com.example.test.GuideActivity;
import com.zenrilix.JockeyHandler;

import java.util.Map;

class GgWebActivity$3 extends JockeyHandler
{
  final GgWebActivity activity;
   
  GgWebActivity$3(GgWebActivity activity)
  {
	  super();
	  this.activity = activity;
  }
  
  @Override
  protected void doPerform(Map<Object, Object> payload)
  {
      if(DemoHXSDKHelper.getInstance().isLogined())
		   activity.startActivity(new Intent(activity,WelcomeActivity.class));
		else
			activity.startActivity(new Intent(activity,GuideActivity.class));
		// Finishing right after the launch drops this screen from the back stack, so going back
		// from the new screen does not return here.
		activity.finish();
  }
}
