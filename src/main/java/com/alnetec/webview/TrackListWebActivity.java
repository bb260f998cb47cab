/*
 * Web screen with two modes chosen by the "isguiji" extra. The mode sets the title and decides
 * whether "&line=1" is appended to the page address. That address carries the user's login and
 * token in a query built when the object is created. Two page events are handled: "guiji-ifo"
 * opens a detail Web2Activity, and "guiji" closes this screen. The search label sends a "search"
 * event to the page.
 */
package com.alnetec.webview;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.TextView;

import com.easemob.chatuidemo.DemoApplication;
import com.zenrilix.Jockey;
import com.zenrilix.JockeyHandler;
import com.zenrilix.JockeyImpl;
import com.renrizo.activity.R;
import com.alnetec.authentication.activity.BaActivity;
import com.alnetec.util.Path;

import java.util.Map;

public class TrackListWebActivity extends BaActivity {
	/** 返回按钮 */
	private ImageButton recharge_ib_back;
	private boolean isguiji = false;
	private TextView track_list_search; 

	private TextView tv_title_name;
	private static final String TAG = "TrackListWebActivity";
	/**
	 * Built once at object creation from the application's user name and token, so a later token
	 * change is not picked up until a new screen is created.
	 */
	private final String get ="?login="+ DemoApplication.getInstance().getUserName()+"&access_token="+ DemoApplication.getInstance().getToken();
	private String name;
	private WebView recharge_webview;
	private Jockey jockey =null;

	@Override
	public int initResource() {
		return R.layout.layout_recharge;
	}

	@Override
	public void initComponent() {
		track_list_search = (TextView)findViewById(R.id.track_list_search);
		tv_title_name = (TextView)findViewById(R.id.tv_title_name);
		recharge_ib_back = (ImageButton)findViewById(R.id.recharge_ib_back);
	}

	@Override
	public void initData() {
		// Defaults to false when the extra is absent, which gives the second title and the line=1
		// address.
		isguiji = getIntent().getBooleanExtra("isguiji", false);
		if(isguiji)
			name = "轨迹"; 
		else
			name = "规划";
		tv_title_name.setText(name);
		intNiaoMap();

	}

	@Override
	public void addListener() {
		recharge_ib_back.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View arg0) {  
				finish();
			}

		});
		track_list_search.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				 // Sends the "search" event with no payload.
				 jockey.send("search", recharge_webview);
			}
		});
	}

	@SuppressLint("JavascriptInterface")
	private void intNiaoMap() {
		// The only lookup of the WebView on this screen: initComponent does not find it, so
		// recharge_webview stays null until here.
		recharge_webview = (WebView) findViewById(R.id.recharge_webview);

		jockey = JockeyImpl.getDefault();
		jockey.configure(recharge_webview);
		recharge_webview.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		recharge_webview.getSettings().setBuiltInZoomControls(true);
		recharge_webview.getSettings().setJavaScriptEnabled(true);
		recharge_webview.getSettings().setGeolocationEnabled(true);
		// Handlers are registered before the load so the page's first events are caught.
		setJockeyEvents();
		intLoadMap();

	}

	private void setJockeyEvents() {
		
		jockey.on("guiji-ifo", new JockeyHandler() {
			@Override
			protected void doPerform(Map<Object, Object> payload) {
				// The payload must carry "src"; a missing key makes toString throw.
				String src = payload.get("src").toString();
				Intent  intent = new Intent(TrackListWebActivity.this,Web2Activity.class);
				intent.putExtra("url", src);
				// name is already set by initData, so the new title is the mode title plus a fixed
				// suffix.
				intent.putExtra("name", name+"详情");
				// Started without a result, so the result code Web2Activity sets is never read
				// here.
				TrackListWebActivity.this.startActivity(intent);
			}
		});

		jockey.on("guiji", new JockeyHandler() {
			@Override
			protected void doPerform(Map<Object, Object> payload) {
				finish();
			}
		});

	}
 
	
	private void intLoadMap() {
		if (recharge_webview != null) {
			recharge_webview.setWebChromeClient(new WebChromeClient() {
				public void onProgressChanged(WebView view, int progress) {
					   
					// Every load that reaches 100 re-sends the "app" marker with no payload.
					if (progress == 100) {
						jockey.send("app", recharge_webview);
					}
				}

			});
			// Example: with isguiji false, the address is Path.track_list +
			// "?login=<user>&access_token=<token>&line=1".
			if(isguiji)
			loadUrl(Path.track_list+get);
			else
			loadUrl(Path.track_list+get+"&line="+"1");
			
		}
	}

	private void loadUrl(String url) {


		if (recharge_webview != null) {
			// the query string carries the access token, so only the path is logged
			int queryStart = url.indexOf('?');
			Log.d(TAG, queryStart >= 0 ? url.substring(0, queryStart) : url);
			recharge_webview.loadUrl(url);
		}
	}


}
