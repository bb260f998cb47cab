package com.alnetec.webview;

import android.content.Intent;

import com.easemob.chatuidemo.DemoHXSDKHelper;
import com.example.test.WelcomeActivity;
import com.example.test.GuideActivity;
import com.zenrilix.JockeyHandler;

import java.util.Map;

class GgWebActivity$3 extends JockeyHandler
{
  final GgWebActivity this$0;
   
  GgWebActivity$3(GgWebActivity activity)
  {
	  super();
	  this$0 = activity;
  }
  
  @Override
  protected void doPerform(Map<Object, Object> payload)
  {
      if(DemoHXSDKHelper.getInstance().isLogined())
		   this$0.startActivity(new Intent(this$0,WelcomeActivity.class));
		else
			this$0.startActivity(new Intent(this$0,GuideActivity.class));
		this$0.finish();
  }
}
