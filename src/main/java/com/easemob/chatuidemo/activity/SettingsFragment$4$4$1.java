/*
 * Runnable that posts the birthday from WheelMain.getTime(), with the login and access token, to
 * Path.edit. It writes into the map owned by SettingsFragment$4$4 and reports nothing back to the
 * fragment.
 */
package com.easemob.chatuidemo.activity;

import android.util.Log;

import com.easemob.chatuidemo.DemoApplication;
import com.renrizo.HttpUtil.HttpUtil;
import com.alnetec.information.util.LogUtil;
import com.alnetec.util.Path;

import java.net.MalformedURLException;
import java.net.URL;

  class SettingsFragment$4$4$1 implements Runnable {
        	  final SettingsFragment$4$4 outer;

			SettingsFragment$4$4$1(SettingsFragment$4$4 outerown) {
				super();
				this.outer = outerown;
			}

			@Override
			public void run() {
				URL url = null;
				try {
					url = new URL(Path.edit);
				} catch (MalformedURLException e1) {
					e1.printStackTrace();
				}
				this.outer.map.put("login", DemoApplication.getInstance().getUserName());
				this.outer.map.put("access_token", DemoApplication.getInstance().getToken());
				// getTime() is read when this thread runs, not at click time, so the value sent is
				// whatever the wheels hold at that moment.
				this.outer.map.put("birthday", this.outer.owner.fragment.WheelMain.getTime().toString());
				LogUtil.d("personinfo", "birthday_map:" + this.outer.map.keySet());
				String http =  HttpUtil.submitPostData(this.outer.map, "utf-8", url);
				Log.e("personinfo", "http = " + http);
			}
      }
