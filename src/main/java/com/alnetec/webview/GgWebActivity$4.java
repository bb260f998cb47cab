package com.alnetec.webview;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.easemob.chatuidemo.DemoApplication;

import java.util.HashMap;
import java.util.Map;

	    class GgWebActivity$4 extends WebChromeClient
	    {
		final GgWebActivity this$0;

		GgWebActivity$4(GgWebActivity activity)
		{
		    super();
		    this$0 = activity;
		}
		
		@Override
		public void onProgressChanged(WebView view, int progress)
		{
		    if (progress == 100)
			{
				this$0.jockey.send("app", this$0.recharge_webview);
				Map<String, String> data = new HashMap<String, String>();
				data.put("image", DemoApplication.getInstance().getPhoto());
				data.put("nick", DemoApplication.getInstance().getNickname());
				this$0.jockey.send("nick", this$0.recharge_webview,data);

		    	this$0.SendData();
			}
			}
	    }
