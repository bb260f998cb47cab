/*
 * Shows a web map page in a WebView and exchanges events with it over the Jockey bridge so the
 * user can pick a location and return it to the caller. onCreate finds the views, starts the
 * loading animation, configures the WebView, registers the bridge events and loads
 * Path.niaorenshai. When loading reaches 100 percent the device position is sent as "cur_loc" and
 * the chooser panel appears. The page reports the picked place in a "loc" event, kept in pay, and
 * confirming or pressing back returns it with the edited address as JSON in the "data" extra.
 */
package com.easemob.chatuidemo.activity;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.GeolocationPermissions;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.easemob.chatuidemo.DemoApplication;
import com.easemob.chatuidemo.utils.Gps;
import com.easemob.chatuidemo.utils.LocationUtil;
import com.zenrilix.Jockey;
import com.zenrilix.JockeyHandler;
import com.zenrilix.JockeyImpl;
import com.renrizo.activity.R;
import com.alnetec.util.Path;
import com.alnetec.util.ScreenHeightUtil;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class ShaiMapActivity extends BaseActivity {
	private WebView mapView;
	private final String TAG = "ShaiMapActivity";
	private RelativeLayout rl_mian;
	private Jockey jockey;
	private ImageView liao_animPicSwitch;
	private EditText shai_loc_txt;
	private LinearLayout shai_chooselocation_ll;
	private Button shai_sure;
	/**
	 * Last payload from the page's "loc" event; while it is null, leaving sets no result.
	 */
	Map<Object, Object> pay;
	/**
	 * Loading animation taken from liao_animPicSwitch; stopped once the page finishes loading.
	 */
	AnimationDrawable drawable;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTopBackground();
		DemoApplication.getInstance().AddActivity(this);
		setContentView(R.layout.activity_shai_map);
		// intView must run first: animPic reads the image view's drawable, and the map setup uses
		// mapView and the panel it finds.
		intView();
		animPic();
		shai_chooselocation_ll.setVisibility(View.GONE);
		// 加载网页地图版
		AlneTecMap();

	}

	/**
	 * 加载网页地图
	 */
	private void AlneTecMap() {
	    // The bridge is configured on mapView before its WebViewClient is set through jockey, and
	    // the events are registered before the page is loaded.
	    jockey = JockeyImpl.getDefault();
		// 添加JS接口类
	    jockey.configure(mapView);  
		// 设置是否允许JS自动打开新窗口
		  mapView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true); 
		// 构建一个网络视图的缩放控制
		mapView.getSettings().setBuiltInZoomControls(true);
		// 设置WebView属性，支持JavaScript脚本
		mapView.getSettings().setJavaScriptEnabled(true);
		mapView.getSettings().setGeolocationEnabled(true);
		// getLxll decides caching: true loads from cache before the network, false always bypasses
		// the cache.
		if(DemoApplication.getInstance().getLxll()){
			mapView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
		}else{
			mapView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
		}
		jockey.setWebViewClient(new WebViewClient() {
		@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				Log.d("",url);
				
				// One fixed bridge event URL hides the location panel; every other navigation URL
				// shows it.
				if("jockey://event/1?%7B%22id%22%3A1%2C%22type%22%3A%22log%22%2C%22host%22%3A%22%22%2C%22payload%22%3A%7B%7D%7D".equals(url))
				{
					shai_chooselocation_ll.setVisibility(View.GONE);
				}else{
					shai_chooselocation_ll.setVisibility(View.VISIBLE);
				}
		        // One fixed site address is opened in an external app through ACTION_VIEW, and
		        // returning true keeps it out of the WebView.
		        if("http://sample-app.example/".equals(url)) {
		        	Intent intent=new Intent();
		        	intent.setAction("android.intent.action.VIEW");
		        	Uri uurl = Uri.parse("http://www.sample-app.example");
		        	intent.setData(uurl);
		        	startActivity(intent);
		            return true;
		        }
		        return super.shouldOverrideUrlLoading(view, url);
		    }
			
			@Override
			public void onReceivedError(WebView view, int errorCode,
					String description, String failingUrl) {
				super.onReceivedError(view, errorCode, description, failingUrl);
					// On a load error the bundled 404 page replaces the map and the panel is
					// hidden.
					mapView.loadUrl("file:///android_asset/404.html");
					shai_chooselocation_ll.setVisibility(View.GONE);
			}
		});
		setJockeyEvents();
		intLoadMap();
		
	}

	@Override
    protected void onStart() {
        super.onStart();
        // Monitoring starts on every onStart. It is stopped in onStop, and on confirm or back.
        LocationUtil.getInstance(this).startMonitor();
    }

	@Override
    protected void onStop() {
        LocationUtil.getInstance(this).stopMonitor();
        super.onStop();
    }
	private void intLoadMap() {
		if (mapView != null) {
			mapView.setWebChromeClient(new WebChromeClient() {
				@Override
				public void onProgressChanged(WebView view, int progress) {
					// At 100 percent the page has loaded, so the first location is sent to it, the
					// panel is shown and the loading animation stops.
					if (progress == 100) {
						SendData();
						shai_chooselocation_ll.setVisibility(View.VISIBLE);
						drawable.stop();
						liao_animPicSwitch.setVisibility(View.GONE);
					}

				}

				@Override
				public boolean onJsAlert(WebView view, String url,
						String message, JsResult result) {
					// The alert text is only logged; confirming and returning true dismisses it
					// without a dialog.
					Log.d(TAG, message);
					// 不使用默认弹窗，将js弹出窗口交由调用者处理
					result.confirm();
					return true;
				}

				@Override
				public void onGeolocationPermissionsShowPrompt(String origin,
						GeolocationPermissions.Callback callback) {
					// Only the map page's own origin is granted location access, and the grant is not remembered.
					Uri home = Uri.parse(Path.niaorenshai);
					Uri from = Uri.parse(origin);
					// Example: with no explicit ports both getPort calls return -1 and match, but
					// an origin that spells out a port the home address leaves implicit has a
					// different port and is denied. String.valueOf turns a null home scheme into
					// "null" instead of throwing.
					boolean allow = home.getHost() != null && home.getHost().equals(from.getHost())
							&& String.valueOf(home.getScheme()).equals(from.getScheme())
							&& home.getPort() == from.getPort();
					callback.invoke(origin, allow, false);// 注意个函数，第二个参数就是是否同意定位权限，第三个是是否希望内核记住
				}

			});
			loadUrl(Path.niaorenshai);
		}
	}

	/**
	 * 发送经纬度数据至网页端
	 */
	private void SendData() {
		// Takes the base location from LocationUtil and sends its latitude and longitude as
		// decimal strings under "lat" and "lon".
		Gps location = LocationUtil.getInstance(this).getBaseLocation();
		Map<String, String> map = new HashMap<String, String>();
		map.put("lat", new StringBuilder(String.valueOf(location.getWgLat())).toString());
		map.put("lon", new StringBuilder(String.valueOf(location.getWgLon())).toString());
		jockey.send("cur_loc", mapView, map);

	}

	private void loadUrl(String url) {
		if (mapView != null)
			mapView.loadUrl(url);
	}

	/**
	 * 设置JS接口
	 */
	private void setJockeyEvents() {
		// 经纬度更新
		jockey.on("cur_loc", new JockeyHandler() {
			@Override
			protected void doPerform(Map<Object, Object> payload) {
				// A "cur_loc" request from the page is answered with the same event carrying the
				// current position.
				SendData();
			}
		});
		//返回所在地址
		jockey.on("loc", new JockeyHandler() {
			@Override
			protected void doPerform(Map<Object, Object> payload) {
				// Keeps the page's own map so its address can be overwritten before it is
				// returned.
				pay=payload;
				shai_loc_txt.setText(payload.get("address").toString());
			}
		});
		//正在搜索中
		jockey.on("searching", new JockeyHandler() {
			@Override
			protected void doPerform(Map<Object, Object> payload) {
				// While the page searches the panel is hidden; "search_return" shows it again.
				shai_chooselocation_ll.setVisibility(View.GONE);
			}
		});
		//搜索结束
		jockey.on("search_return", new JockeyHandler() {
			@Override
			protected void doPerform(Map<Object, Object> payload) {
				shai_chooselocation_ll.setVisibility(View.VISIBLE);
			}
		});
	}
	
	private void animPic() {
		drawable = (AnimationDrawable) liao_animPicSwitch.getDrawable();
		drawable.start();
	}

	private void intView() {
		rl_mian = (RelativeLayout) findViewById(R.id.rl_mian);
		liao_animPicSwitch = (ImageView) findViewById(R.id.liao_animPicSwitch);
		shai_chooselocation_ll=(LinearLayout) findViewById(R.id.shai_chooselocation_ll);
		shai_sure=(Button) findViewById(R.id.shai_sure);
		shai_loc_txt=(EditText) findViewById(R.id.shai_loc_txt);
		mapView = (WebView) findViewById(R.id.shai_mapwebView);
		
		shai_sure.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (pay!=null) {
					String str =shai_loc_txt.getText().toString();
					// The text in shai_loc_txt, possibly edited by the user, replaces the page's
					// address.
					pay.put("address", str);
					// 封装返回信息
					Intent intent = getIntent();
					// The payload is sent as JSON text.
					intent.putExtra("data", new JSONObject(pay).toString());
					// 设置返回数据
					setResult(RESULT_OK, intent);
				}
				LocationUtil.getInstance(ShaiMapActivity.this).stopMonitor();
				// 关闭页面
				finish();

			}
		});
		
		// 设置mapview的高度
		WindowManager wm = getWindowManager();
		int width = wm.getDefaultDisplay().getWidth();
		// The map is sized to the full display height minus the status bar height.
		int height = wm.getDefaultDisplay().getHeight()
				- ScreenHeightUtil.getStatusHeight(this);

		ViewGroup.LayoutParams linearParams = mapView
				.getLayoutParams();
		 linearParams.height = height;
		 mapView.setLayoutParams(linearParams);
	}

	@Override
	public void onBackPressed() {
		// Mirrors the confirm button; without a "loc" event no result is set, so the caller gets
		// the default canceled result.
		if (pay!=null) {
			String str =shai_loc_txt.getText().toString();
			pay.put("address", str);
			// 封装返回信息
			Intent intent = getIntent();
			intent.putExtra("data", new JSONObject(pay).toString());
			// 设置返回数据
			setResult(RESULT_OK, intent);
		}
		LocationUtil.getInstance(this).stopMonitor();
		finish();
	}
}
