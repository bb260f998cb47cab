/*
 * Screen that hosts a web page bridged to native code. onCreate finds the views, loads a fixed
 * address into the WebView and wires the back button. The page's "guiji" event opens Web2Activity
 * for a result, and its "guiguan" event leaves for a start screen. When loading completes, the
 * chrome client sends the profile and location back to the page. A result code of 1 from the child
 * schedules a reload three seconds later, through a background thread and a UI-thread runnable.
 */
package com.alnetec.webview;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.easemob.chatuidemo.activity.BaseActivity;
import com.easemob.chatuidemo.domain.User;
import com.easemob.chatuidemo.utils.Gps;
import com.easemob.chatuidemo.utils.LocationUtil;
import com.zenrilix.Jockey;
import com.zenrilix.JockeyImpl;
import com.renrizo.activity.R;
import com.alnetec.util.Path;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GgWebActivity extends BaseActivity {
	/** 返回按钮 */
	private ImageButton recharge_ib_back;
	/**
	 * Request code used when opening Web2Activity. onActivityResult matches the literal 0, so the
	 * two must stay equal.
	 */
	public static int SHAI_REQUESTCODE = 0;
	private TextView tv_title_name;
	private RelativeLayout relativeLayout1;


	private String name;
	/**
	 * Left package-visible, like jockey, so the chrome client and the handler classes can reach
	 * these fields directly.
	 */
	WebView recharge_webview;
	Jockey jockey = null;
	private String url;

	LocationUtil locationUtil;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_recharge);
		// initData needs the title view found in initComponent, and addListener needs the back
		// button, so this call order matters.
		initComponent();
		initData();
		addListener();
	}

	public void initComponent() {
		tv_title_name = (TextView)findViewById(R.id.tv_title_name);
		recharge_webview = (WebView) findViewById(R.id.recharge_webview);
		recharge_ib_back = (ImageButton) findViewById(R.id.recharge_ib_back);
	}

	public void initData() {
		tv_title_name.setText(getString(R.string.ead_ggzx));
		// Path.ggduohuifu is the fixed address that intLoadMap later loads.
		url= Path.ggduohuifu;
		intNiaoMap();

	}

	public void addListener() {
		recharge_ib_back.setOnClickListener(new GgWebActivity$1(this));
	}


	private List<User> contactList;

	@SuppressLint("JavascriptInterface")
	private void intNiaoMap() {
		// Repeats the lookup from initComponent; the same view is configured here.
		recharge_webview = (WebView) findViewById(R.id.recharge_webview);

		jockey = JockeyImpl.getDefault();
		// The bridge is attached before the event handlers are registered and before the page
		// loads, so events from the first load are caught.
		jockey.configure(recharge_webview);
		recharge_webview.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		recharge_webview.getSettings().setBuiltInZoomControls(true);
		// JavaScript must be on for page scripts to run and reach the bridge.
		recharge_webview.getSettings().setJavaScriptEnabled(true);
		recharge_webview.getSettings().setGeolocationEnabled(true);

		setJockeyEvents();


		intLoadMap();

	}

	private void setJockeyEvents() {
		jockey.on("guiji", new GgWebActivity$2(this));

		jockey.on("guiguan", new GgWebActivity$3(this));

	}

	private void intLoadMap() {
		if (recharge_webview != null) {
			// The chrome client is installed before loadUrl so that the progress-100 callback of
			// the first load is seen.
			recharge_webview.setWebChromeClient(new GgWebActivity$4(this));
			Log.d("11111",url);
			loadUrl(url);
		}
	}

	/**
	 * Called by the chrome client when loading completes. It sends the base location as string lat
	 * and lon under the "cur_loc" event; for example, 31.2 becomes "31.2" through concatenation.
	 */
	final void SendData() {
		
		Gps location = LocationUtil.getInstance(this).getBaseLocation();
		
		Map<String, String>  data = new HashMap<String, String>();
		data.put("lat", location.getWgLat()+"");
		data.put("lon", location.getWgLon()+"");
		
		jockey.send("cur_loc", recharge_webview,data);
	}

	@Override
	public void onBackPressed() {
      finish();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		case 0:
			// Only result code 1 triggers the reload. Web2Activity sets that code in its "guiji"
			// handler before finishing.
			if(resultCode==1){
				// The three-second wait runs off the UI thread so the screen stays responsive.
				new Thread(new GgWebActivity$5(this)).start();
			}


			break;

		}

	}

	private void loadUrl(String url) {


		if (recharge_webview != null) {
			recharge_webview.loadUrl(url);
		}
	}

	private void refeshData() {

		recharge_webview.reload();
	}

	/** Lets the delayed reload task reach the private refeshData. */
	static void refresh(GgWebActivity activity) {
		activity.refeshData();
	}
}
