/*
 * General web screen opened with an address and a title in its intent, optionally in map mode,
 * which keeps location monitoring running while the screen is visible. The page is loaded only
 * when it shares scheme, host and port with Path.commonpath. Once it finishes loading, the app
 * marker, profile and current location are pushed into it. Page events can open further
 * Web2Activity instances, the publish screen or the footprint screen, reply with the location, or
 * finish with result 1 so that a caller waiting on request code 0 reloads. The back button, the
 * back key and the "guiji" event all stop the monitor when in map mode or when the guiji flag is
 * false.
 */
package com.alnetec.webview;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.TextView;

import com.easemob.chatuidemo.DemoApplication;
import com.easemob.chatuidemo.activity.FootprintInfo;
import com.easemob.chatuidemo.activity.ShaiShaiPublish;
import com.easemob.chatuidemo.utils.Gps;
import com.easemob.chatuidemo.utils.LocationUtil;
import com.zenrilix.Jockey;
import com.zenrilix.JockeyHandler;
import com.zenrilix.JockeyImpl;
import com.renrizo.activity.R;
import com.alnetec.authentication.activity.BaActivity;
import com.alnetec.util.Path;

import java.util.HashMap;
import java.util.Map;

public class Web2Activity extends BaActivity {
	/** 返回按钮 */
	private ImageButton recharge_ib_back;
	/**
	 * Request code for the publish screen; onActivityResult reloads when it sees the literal 0
	 * together with result code 1.
	 */
	public static int SHAI_REQUESTCODE = 0;
	private TextView tv_title_name;
	private String name; 
	/**
	 * Map mode comes from the "ismap" extra; it turns monitoring on in onStart and off on every
	 * exit path.
	 */
	private boolean ismap = false;
	private WebView recharge_webview;
	private Jockey jockey =null;
	private String url;

	@Override
	public int initResource() {
		return R.layout.layout_recharge;
	}

	@Override
	public void initComponent() {
		tv_title_name = (TextView)findViewById(R.id.tv_title_name);
		recharge_webview = (WebView)findViewById(R.id.recharge_webview);
		recharge_ib_back = (ImageButton)findViewById(R.id.recharge_ib_back);
	}

	@Override
	public void initData() {
		ismap = getIntent().getBooleanExtra("ismap", false);
		// Both values come from the launching screen, such as GgWebActivity's handler or another
		// Web2Activity's page events.
		url = getIntent().getStringExtra("url");
		name = getIntent().getStringExtra("name");
		tv_title_name.setText(name);
		intNiaoMap();

	}

	@Override
	public void addListener() {
		recharge_ib_back.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View arg0) {
				// In map mode, the shared flag is cleared and the monitor stopped regardless of
				// the guiji flag.
				if(ismap){
					DemoApplication.getInstance().ismap =false;
					LocationUtil.getInstance(Web2Activity.this).stopMonitor();
				}

				// Also applies outside map mode: the monitor stops unless the application's guiji
				// flag is set.
				if(!DemoApplication.getInstance().getGuijiFlag())
					LocationUtil.getInstance(Web2Activity.this).stopMonitor();
				finish();
			}

		});
	}
	@Override
	protected void onStart() {
		super.onStart();
		// Runs on every start, including a return from a child screen, so map mode raises the flag
		// and restarts monitoring each time.
		if(ismap){
			DemoApplication.getInstance().ismap =true;
			LocationUtil.getInstance(Web2Activity.this).startMonitor();
		}
	}
	@Override
	public void onBackPressed() {
		// Same teardown as the on-screen back button, so both ways of leaving end in the same
		// state.
		if(ismap){
			DemoApplication.getInstance().ismap =false;
			LocationUtil.getInstance(this).stopMonitor();
		}

		if(!DemoApplication.getInstance().getGuijiFlag())
			LocationUtil.getInstance(this).stopMonitor();
		finish();
	}

	@SuppressLint("JavascriptInterface")
	private void intNiaoMap() {
		recharge_webview = (WebView) findViewById(R.id.recharge_webview);

		jockey = JockeyImpl.getDefault();
		jockey.configure(recharge_webview);
		recharge_webview.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		recharge_webview.getSettings().setBuiltInZoomControls(true);
		recharge_webview.getSettings().setJavaScriptEnabled(true);
		recharge_webview.getSettings().setGeolocationEnabled(true);
		setJockeyEvents();


		intLoadMap();

	}

	private void setJockeyEvents() {
		
		jockey.on("guiji-ifo", new JockeyHandler() {
			@Override
			protected void doPerform(Map<Object, Object> payload) {
				// The payload must carry "src"; the new screen's title is this screen's title plus
				// a fixed suffix.
				String src = payload.get("src").toString();
				Intent  intent = new Intent(Web2Activity.this,Web2Activity.class);
				intent.putExtra("url", src);
				intent.putExtra("name", name+"详情");
				Web2Activity.this.startActivity(intent);
			}
		});
		jockey.on("message", new JockeyHandler() {
			@Override
			protected void doPerform(Map<Object, Object> payload) {
				String src = payload.get("src").toString();
				Intent  intent = new Intent(Web2Activity.this,Web2Activity.class);
				intent.putExtra("url", src);
				intent.putExtra("name", "我的户外");
				Web2Activity.this.startActivity(intent);
			}
		});
		jockey.on("shai", new JockeyHandler() {
			@Override
			protected void doPerform(Map<Object, Object> payload) {
				Intent  intent = new Intent(Web2Activity.this,ShaiShaiPublish.class);
				// Request code 0 with result 1 from the publish screen schedules the delayed
				// reload in onActivityResult.
				Web2Activity.this.startActivityForResult(intent,SHAI_REQUESTCODE);
			}
		});


		jockey.on("guiji", new JockeyHandler() {
			@Override
			protected void doPerform(Map<Object, Object> payload) {
                // Result 1, with the launching intent, is set before finishing. GgWebActivity
                // waits on request code 0, so it reloads its page three seconds later.
                Web2Activity.this.setResult(1,getIntent());
				if(ismap){
					DemoApplication.getInstance().ismap =false;
					LocationUtil.getInstance(Web2Activity.this).stopMonitor();
				}
				if(!DemoApplication.getInstance().getGuijiFlag())
					LocationUtil.getInstance(Web2Activity.this).stopMonitor();
				finish();
			}
		});
		jockey.on("showshai", new JockeyHandler() {
			@Override
			protected void doPerform(Map<Object, Object> payload) {
				Intent i = new Intent(Web2Activity.this, FootprintInfo.class);
				// shai_id is passed on as a string under "data", with self set to true.
				i.putExtra("data",payload.get("shai_id").toString());
				i.putExtra("self", true);
				Web2Activity.this.startActivity(i);
			}
		});

		jockey.on("location", new JockeyHandler() {
			@Override
			protected void doPerform(Map<Object, Object> payload) {
				Intent i = new Intent(Web2Activity.this, Web2Activity.class);
				i.putExtra("url", payload.get("src").toString());
				i.putExtra("name", "轨迹详情");
				Web2Activity.this.startActivity(i);
			}
		});
		jockey.on("cur_loc", new JockeyHandler() {
			@Override
			protected void doPerform(Map<Object, Object> payload) {
				// Answers a page request with the current location, the same way as after a load.
				SendData();
			}
		});
	}


	private void SendData() {

		// The base location from LocationUtil; its values become strings through concatenation,
		// for example 31.2 becomes "31.2".
		Gps location = LocationUtil.getInstance(this).getBaseLocation();

		Map<String, String>  data = new HashMap<String, String>();
		data.put("lat", location.getWgLat()+"");
		data.put("lon", location.getWgLon()+"");

		jockey.send("cur_loc", recharge_webview,data);
		// After replying, the monitor stops unless the guiji flag is set, so a one-off location
		// request does not leave it running.
		if(!DemoApplication.getInstance().getGuijiFlag())
			LocationUtil.getInstance(this).stopMonitor();
	}

	private void intLoadMap() {
		if (recharge_webview != null) {
			recharge_webview.setWebChromeClient(new WebChromeClient() {
				public void onProgressChanged(WebView view, int progress) {

					// Each load that reaches 100 sends, in order, the app marker, the profile
					// photo and nickname under "nick", and then the location through SendData.
					if (progress == 100) {
						jockey.send("app", recharge_webview);
						Map<String, String>  data = new HashMap<String, String>();
						data.put("image", DemoApplication.getInstance().getPhoto());
						data.put("nick", DemoApplication.getInstance().getNickname());
						jockey.send("nick", recharge_webview,data);

						SendData();
					}
				}

			});
			Log.d("11111",url);
			loadUrl(url);
		}
	}

	private void loadUrl(String url) {


		// The page gets the bridge, the location and the profile, so only the app server's own
		// pages load here.
		Uri home = Uri.parse(Path.commonpath), page = Uri.parse(url);
		// Scheme and host are compared as strings; String.valueOf turns a missing part of
		// Path.commonpath into "null" instead of throwing. Ports must match as given, so an
		// explicit port 80 against a base with no port compares 80 with -1 and fails. A mismatch
		// loads nothing.
		if (recharge_webview != null && String.valueOf(home.getScheme()).equals(page.getScheme())
				&& String.valueOf(home.getHost()).equals(page.getHost()) && home.getPort() == page.getPort()) {

			recharge_webview.loadUrl(url);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		case 0:
			// Only result 1 from the publish screen triggers the reload; other results are
			// ignored.
			if(resultCode==1){
				new Thread(new Runnable() {

					@Override
					public void run() {
						try {
							// Waits off the UI thread; an interrupt prints the trace and skips the
							// reload.
							Thread.sleep(3000);
							// WebView calls must run on the UI thread, so the reload is posted
							// back there.
							runOnUiThread(new Runnable() {
								@Override
								public void run() {
									refeshData();
								}
							});
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
					}
				}).start();
			}


			break;

		}

	}
	private void refeshData() {

		recharge_webview.reload();
	}
}
