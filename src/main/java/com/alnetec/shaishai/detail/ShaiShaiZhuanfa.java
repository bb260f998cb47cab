/*
 * Forwards a post together with the sender's current location. The constructor flattens the image
 * JSON array into a comma-separated list, creates a ShaiShaiLocationActivity with the context, and
 * registers a receiver that fills the three volatile location fields. mytesk starts a thread that
 * polls every 100 ms until all three are set, then posts the form to Path.zhuan and hands the
 * reply to a handler that shows a toast. The receiver, poll thread and handler share the location
 * fields.
 */
package com.alnetec.shaishai.detail;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import com.easemob.chatuidemo.DemoApplication;
import com.renrizo.HttpUtil.HttpUtil;
import com.alnetec.activity.ShaiShaiLocationActivity;
import com.alnetec.util.Path;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ShaiShaiZhuanfa {
	private Context context;
	private String nick;
	private String message;
	private String editstr;
	private String Strinid;
	/**
	 * Comma-joined image URLs built once by getsubImage in the constructor.
	 */
	private String builder;
	private String shai_username;

	/**
	 * Volatile so the polling thread sees the values the receiver writes on another thread.
	 */
	protected volatile String addrStr;
	protected volatile String longitude;
	protected volatile String latitude;
	private String imgs;

	public ShaiShaiZhuanfa(Context con, String shaiid, String messa,
			String edit, String imgss, String nick, String shai_username) {
		context = con;
		message = messa;
		editstr = edit;
		imgs = imgss;
		Strinid = shaiid;
		this.nick = nick;
		this.shai_username = shai_username;
		builder = getsubImage(imgss);

		new ShaiShaiLocationActivity(con);
		// The receiver fills longitude, latitude and addrStr when a "com.alnetec.fdj" broadcast
		// arrives.
		con.registerReceiver(receiver, new IntentFilter("com.alnetec.fdj"));
	}

	/**
	 * For ["a","b","c"] the result is "a,b,c"; an empty array gives "", and text that is not a
	 * JSON array fails before the loop and also returns "".
	 */
	private String getsubImage(String img) {
		StringBuilder sb = new StringBuilder();
		JSONArray jsonImage;
		try {
			jsonImage = new JSONArray(img);
			for (int i = 0; i < jsonImage.length(); i++) {
				String jssb = jsonImage.get(i).toString();
				if (i != (jsonImage.length() - 1)) {
					sb.append(jssb + ",");
				} else {
					sb.append(jssb);
				}
			}
			Log.e("aa", "sb:" + sb);
			return sb.toString();
		} catch (JSONException e) {

			e.printStackTrace();
		}
		return sb.toString();
	}

	public void mytesk() {

		new Thread(new Runnable() {
			@Override
			public void run() {
				// Waits until the receiver has set all three location fields; with no broadcast,
				// this thread never posts.
				while (longitude == null || latitude == null
						|| addrStr == null) {
					// An interrupt ends the thread without posting anything.
					try { Thread.sleep(100); } catch (InterruptedException e) { return; }
				}
				URL url = null;
				try {
					url = new URL(Path.zhuan);
				} catch (MalformedURLException e1) {
					e1.printStackTrace();
				}
				Map<String, String> map = new HashMap<String, String>();
				map.put("login", DemoApplication.getInstance().getUserName());
				// With nick "A", edit text "hi" and message "m", the sent text is "@A:hi" followed
				// by a newline and "m".
				map.put(
						"message",
						"@" + nick + ":" + editstr + "\n"
								+ message);
				map.put("shai_id", Strinid);
				// Send time in epoch milliseconds, as a decimal string.
				map.put("created_at", System.currentTimeMillis() + "");
				map.put("images", builder);
				map.put("loc_text", addrStr);
				map.put("lon", longitude);
				map.put("lat", latitude);
				map.put("shai_username", shai_username);
				Log.e("", "zhuanfa_map" + map.toString());
				// Added after the log line, so the logged map does not include the token.
				map.put("access_token", DemoApplication.getInstance().getToken());

				String str = HttpUtil.submitPostData(map, "utf-8", url);
				Message msg = new Message();
				msg.obj = str;
				msg.what = 1;
				handler.sendMessage(msg);
			}
		}).start();

	}

	/**
	 * Bound to the Looper of the thread that constructs this object; only what == 1 is handled.
	 */
	private Handler handler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			switch (msg.what) {
			case 1:
				String str = (String) msg.obj;
				try {
					JSONObject obj = new JSONObject(str);
					int status = obj.getInt("status");

					// A reply that cannot be parsed prints a stack trace and shows no toast at
					// all.
					if (status == 200) {
						Log.e("", "str" + str);
						Toast.makeText(context, "转发成功!", Toast.LENGTH_SHORT).show();
					} else {
						Toast.makeText(context, "转发失败!", Toast.LENGTH_SHORT).show();
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
				break;
			}

		}
	};

	private BroadcastReceiver receiver = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {
			// A broadcast missing any extra overwrites that field with null, so the poll thread
			// keeps waiting; the receiver unregisters only once all three values arrive together.
			longitude = intent.getStringExtra("longitude");
			latitude = intent.getStringExtra("latitude");
			addrStr = intent.getStringExtra("addrStr");
			if (longitude != null && latitude != null && addrStr != null) {
				ShaiShaiZhuanfa.this.context.unregisterReceiver(this);
			}
		}

	};
}
