/*
 * Page progress watcher. Once loading reaches 100, it pushes into the page the app marker, then
 * the user's photo and nickname, then the current location.
 */
package com.alnetec.webview;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.easemob.chatuidemo.DemoApplication;

import java.util.HashMap;
import java.util.Map;

	    class GgWebActivity$4 extends WebChromeClient
	    {
		final GgWebActivity activity;

		GgWebActivity$4(GgWebActivity activity)
		{
		    super();
		    this.activity = activity;
		}
		
		@Override
		public void onProgressChanged(WebView view, int progress)
		{
		    // Runs on every callback that reports 100. It reads the activity's package-visible
		    // jockey and recharge_webview fields directly.
		    if (progress == 100)
			{
				activity.jockey.send("app", activity.recharge_webview);
				Map<String, String> data = new HashMap<String, String>();
				data.put("image", DemoApplication.getInstance().getPhoto());
				data.put("nick", DemoApplication.getInstance().getNickname());
				activity.jockey.send("nick", activity.recharge_webview,data);

		    	activity.SendData();
			}
			}
	    }
