/*
 * Shows a web-page map of nearby interphone users and feeds it positions through a Jockey bridge.
 * Setup runs through the BaActivity hooks: initResource registers the activity and returns the
 * layout, initComponent binds the views, and initData sets the title from the "name" extra,
 * registers this activity as the BluetoothUtil callback, then configures the WebView and loads the
 * map. When the page reports 100% progress, the app sends its own nick and photo, then every known
 * interphone with its distance from the first list entry, then the local interphone's coordinates.
 * A later execute() call resends only the interphone list, and both ways out of the screen clear
 * the callback.
 */
package com.renrizo.bluetooth;

import android.annotation.SuppressLint;
import android.util.Log;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BlueToothMapActivity extends  BaActivity implements BluetoothUtil.bluetoothCallback
{
	
	/**
	 * Built once, when the field initializer runs, from the user name, token and id held by
	 * DemoApplication; intLoadMap appends it to Path.alnetecGroupMap, so a later change in
	 * DemoApplication is not reflected here.
	 */
	private String get =  "?login="+DemoApplication.getInstance().getUserName()+"&access_token="+ DemoApplication.getInstance().getToken()+"&username="+DemoApplication.getInstance().getHXId();
	private Jockey jockey;
	private WebView recharge_webview;
	private ImageButton recharge_ib_back;
	


	public static int SHAI_REQUESTCODE = 0;

	private  TextView tv_title_name;
	
	private String name;
	
	@Override
	public int initResource()
	{
		DemoApplication.getInstance().AddActivity(BlueToothMapActivity.this);
		return R.layout.layout_recharge;
	}

	@Override
	public void initComponent()
	{
		tv_title_name = (TextView) findViewById(R.id.tv_title_name);
		recharge_webview = (WebView) findViewById(R.id.recharge_webview);
		recharge_ib_back = (ImageButton) findViewById(R.id.recharge_ib_back);
		
	}

	@Override
	public void initData()
	{
		name = getIntent().getStringExtra("name");
		tv_title_name.setText(name);
		// BluetoothUtil keeps one stored callback, so this replaces any earlier one; both exit
		// paths set it back to null so the singleton no longer holds this activity.
		BluetoothUtil.getInstance().setbluetoothCallback(this);
		intNiaoMap();
	}

	@Override
	public void addListener()
	{
		recharge_ib_back.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// Clears the singleton's callback before finishing, the same steps onBackPressed
				// takes.
				BluetoothUtil.getInstance().setbluetoothCallback(null);
				finish();
			}
		});
		
	}

	        @Override     
	    protected void onStart()
	    {
	        super.onStart();
	        
	    }  


	        
	        @Override
	        public void onBackPressed()
	        {
	        	// The back key clears the callback, as the title-bar button also does before
	        	// finish().
	        	BluetoothUtil.getInstance().setbluetoothCallback(null);
	        	finish();
	        	
	        }
	
		@SuppressLint("SetJavaScriptEnabled")
	private void intNiaoMap()
	{
		// jockey.configure attaches the bridge to this view before the settings are applied, the
		// handlers are registered and the page is loaded.
		recharge_webview = (WebView) findViewById(R.id.recharge_webview);
		this.jockey = JockeyImpl.getDefault();
		this.jockey.configure(recharge_webview);
		recharge_webview.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		recharge_webview.getSettings().setBuiltInZoomControls(true);
		recharge_webview.getSettings().setJavaScriptEnabled(true);
		recharge_webview.getSettings().setGeolocationEnabled(true);

		// getLxll() picks the cache policy: when true, cached content is used even if stale and
		// the network is only a fallback; otherwise the cache is skipped and every load goes to
		// the network.
		if (DemoApplication.getInstance().getLxll()) {
			recharge_webview.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
		} else {
			recharge_webview.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
		}

		setJockeyEvents();
		intLoadMap();
	}
	
	private void setJockeyEvents()
	{
		// Answers a "cur_loc" request from the page with the local interphone's lat and lon turned
		// into strings, so 31.5 becomes "31.5"; getMyinterphone() must be non-null here, or the
		// handler throws.
		jockey.on("cur_loc", new JockeyHandler()
		{
			@Override
			protected void doPerform(Map<Object, Object> payload)
			{
					Interphone inter = BluetoothUtil.getInstance().getMyinterphone();
					Map< String, String > map = new HashMap<String, String>();
					map.put("lat", inter.getLat()+"");
					map.put("lon", inter.getLon()+"");
					jockey.send("cur_loc", recharge_webview, map);
			}
		});
	}
	/**
	 * Runs after the page loads: it first posts the whole interphone list as "offline_locations",
	 * then pushes the local position as an unrequested "cur_loc" message with the same map shape
	 * the handler above replies with.
	 */
	private void SendData()
	{
		getInterphones();

		{
			Interphone inter = BluetoothUtil.getInstance().getMyinterphone();
			Map<String, String> map = new HashMap<String, String>();
			map.put("lat", inter.getLat() + "");
			map.put("lon", inter.getLon() + "");
			jockey.send("cur_loc", recharge_webview, map);
		}

	}

	/**
	 * Builds {"data": [user, ...]}, where each user has a distance in whole metres from entry 0, a
	 * nick, a photo, the hxid sent as username, and a Point location whose coordinates are [lon,
	 * lat]. Nothing is sent when the list is null. An empty list sends a map with no "data" key,
	 * because the key is only put inside the loop. If an entry throws, the exception is printed
	 * and that entry is left out.
	 */
	private void getInterphones()
	{
		Map< String, Object > map = new HashMap<String, Object>();
		List< Object > data = new ArrayList< Object >();
		List<Interphone> list = BluetoothUtil.getInstance().getInterphones();
		if (list != null) {
			for (int i = 0; i < list.size(); i++) {
				Map<String,Object> user = new HashMap<String,Object>();
				try {
					// Example: entry 0 at (0, 0) and entry i at lon 1, lat 0 give about 6371229 ×
					// π/180 ≈ 111200 m, and the int cast drops the fraction; entry 0 compared with
					// itself always yields 0.
					user.put("distance" , (int)getDistance(BluetoothUtil.getInstance().interphones.get(0).getLon(), BluetoothUtil.getInstance().interphones.get(0).getLat(), BluetoothUtil.getInstance().interphones.get(i).getLon(), BluetoothUtil.getInstance().interphones.get(i).getLat()));
					user.put("nick", list.get(i).getUsername());
					user.put("photo", list.get(i).getPhoto());
					user.put("username", list.get(i).getHxid());
					Map< String, Object > location = new HashMap<String, Object >();
					location.put("type", "Point");
					List< Object > lca = new ArrayList<Object>();
					lca.add(list.get(i).getLon());
					lca.add(list.get(i).getLat());
					location.put("coordinates", lca);
					user.put("location", location);
					data.add(user);
					map.put("data", data);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			Log.d("111111", map.toString());
			jockey.send("offline_locations", recharge_webview, map);
		}


	}



	private void intLoadMap()
	{
		if (recharge_webview != null)
		{
			// On each progress callback that reports 100, this sends "app" with no payload, then
			// the user's photo and nickname as "nick", then the list and position through
			// SendData.
			recharge_webview.setWebChromeClient(new WebChromeClient(){
				@Override
				public void onProgressChanged(WebView view,int progress)
				{
					if (progress == 100)
					{
						jockey.send("app", recharge_webview);

						Map< String, String > map = new HashMap<String, String>();
						map.put("image", DemoApplication.getInstance().getPhoto());
						map.put("nick", DemoApplication.getInstance().getNickname());
						jockey.send("nick", recharge_webview , map);

						SendData();
					}
				}
			});

			// The chrome client is installed before loadUrl, so the first load's progress
			// callbacks reach it.
			loadUrl(Path.alnetecGroupMap + get);
		}
	}

	private void loadUrl(String url)
	{
		if (recharge_webview != null)
		{
			recharge_webview.loadUrl(url);
		}
	}
	
	 private static final double EARTH_RADIUS = 6371229;//地球半径
     /**
      * 计算两个经纬度之间的距离
      *
      * @param start_longt 起始点经度
      * @param start_lat   起始点纬度
      * @param end_longt   终点经度
      * @param end_lat     终点纬度
      * @return 两个经纬度之间的距离，单位为米
      */
     public  double getDistance(double start_longt, double start_lat,
            double end_longt, double end_lat)
     {
         // Uses the spherical law of cosines. Degrees become radians, and the cosine of the
         // central angle is clamped to [-1, 1] because rounding can push it just past 1, where
         // acos would return NaN. The angle times EARTH_RADIUS gives metres.
         double lon1 = (Math.PI / 180) * start_longt;
         double lon2 = (Math.PI / 180) * end_longt;
         double lat1 = (Math.PI / 180) * start_lat;
         double lat2 = (Math.PI / 180) * end_lat;
         double distance = Math.acos(Math.max(-1.0, Math.min(1.0, Math.sin(lat1) * Math.sin(lat2) + Math.cos(lat1) * Math.cos(lat2) * Math.cos(lon2 - lon1)))) * EARTH_RADIUS;

         return distance;
     }
     
 	/**
 	 * BluetoothUtil.bluetoothCallback entry point; it resends only the interphone list, not the
 	 * cur_loc position.
 	 */
 	@Override
 	public void execute()
 	{
 		getInterphones();
 	}


}
