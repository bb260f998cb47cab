/*
 * Hosts a web map page in a WebView and links it to native screens through a Jockey event bridge.
 * onCreate sizes the view and configures the WebView and its clients. It then registers every page
 * event in setJockeyEvents and loads the map URL, adding login query parameters when signed in.
 * Each time a load reaches 100% progress, the spinner stops and the current location, login
 * details and track-recording state are pushed to the page. Recording is tracked by a shared
 * application flag and the service intent mIntent. Finished tracks are posted to the server, or
 * queued in app files and retried by an AsyncTask when the network or the post fails.
 */
package com.alnetec.shaishai.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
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
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.easemob.chatuidemo.DemoApplication;
import com.easemob.chatuidemo.DemoHXSDKHelper;
import com.easemob.chatuidemo.activity.BaseActivity;
import com.easemob.chatuidemo.activity.FootprintInfo;
import com.easemob.chatuidemo.activity.MedeActivity;
import com.easemob.chatuidemo.activity.ShaiShaiPublish;
import com.easemob.chatuidemo.utils.Gps;
import com.easemob.chatuidemo.utils.LocationUtil;
import com.easemob.chatuidemo.utils.SaveStringToSdk;
import com.easemob.chatuidemo.utils.SaveTarckToSdk;
import com.easemob.chatuidemo.video.util.Tracks;
import com.google.gson.Gson;
import com.zenrilix.Jockey;
import com.zenrilix.JockeyHandler;
import com.zenrilix.JockeyImpl;
import com.renrizo.HttpUtil.HttpUtil;
import com.renrizo.activity.R;
import com.alnetec.activity.HXLoginActivity;
import com.alnetec.authentication.util.MyAlertDialog;
import com.alnetec.shaishai.util.ImageLoader;
import com.alnetec.tagging.activity.MainActivity;
import com.alnetec.tagging.activity.TagEditing;
import com.alnetec.util.Path;
import com.alnetec.util.ScreenHeightUtil;
import com.alnetec.webview.TrackListWebActivity;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONException;
import org.json.JSONObject;

public class MapWebActivity extends BaseActivity{
	
	/**
	 * Bridge to the page's JavaScript. It is configured on mapwebView in setAlnetecMap, and every
	 * later send and on call goes through it.
	 */
	Jockey jockey;
	WebView mapwebView;
	/**
	 * Shared prompt dialog. setJockeyEvents builds it before the page is loaded, so the progress
	 * callback can reuse it; loginErr replaces it with a new instance.
	 */
	MyAlertDialog alertDialog;
	ImageLoader imageLoader;
	ImageView animPicSwitch;
	AnimationDrawable drawable;
	/**
	 * Created on the first follow_loc event and cancelled in onDestroy. task holds the job
	 * currently scheduled on it, so a repeated follow_loc can replace it.
	 */
	Timer timer;

	TimerTask task;
	Thread timeThread;
	/**
	 * Intent for the track-recording service, limited to this app's package. It is started when
	 * the user confirms recording and stopped by both track dialog listeners.
	 */
	Intent mIntent;
	

	String TAG = "WebFrament";
	private static final boolean DEBUG = false;
	/**
	 * Message code that makes the handler push the current state to the page again through
	 * SendData.
	 */
	private static final int REALTIME = 2;
	/**
	 * Read from the launching intent. When true, the start-recording prompt appears once the page
	 * reaches 100% progress.
	 */
	boolean isstartguiji = false;
	
	boolean inttrajectory = true;
	 
   //get参数
	 private String  get = "?login="+DemoApplication.getInstance().getUserName()+
	 "&access_token="+DemoApplication.getInstance().getToken()+
	 "&username="+DemoApplication.getInstance().getHXId();
	 
	@Override
	protected void onCreate(Bundle arg0) {
		super.onCreate(arg0);
		
		DemoApplication.getInstance().AddActivity(this);
		setTopBackground();
		setContentView(R.layout.activity_jkweb);
		isstartguiji = getIntent().getBooleanExtra("isstartguiji", false);
		imageLoader = new ImageLoader(this);
		
		// Order matters: initView finds the views that setAlnetecMap and animPic use.
		initView();
		setAlnetecMap();
		// Retries, in the background, any tracks left queued by earlier offline or failed uploads.
		updata();
		animPic();
	}
	
	protected void onStart() {
		super.onStart();
		// Marks the map as shown in shared application state and starts location updates, which
		// SendData and the location events read.
		DemoApplication.getInstance().ismap = true;
		LocationUtil.getInstance(this).startMonitor();
	}
	
	/**
	 * setJockeyEvents runs before intLoadMap, so every handler is registered before the page can
	 * raise an event.
	 */
	private void setAlnetecMap() {
		mIntent = new Intent();
		// Together with setPackage, the action resolves only to a service inside this app.
		mIntent.setAction("com.easemob.chatuidemo.receiver.TracksSeceiver");
		mIntent.setPackage(getPackageName());
		jockey = JockeyImpl.getDefault();
		jockey.configure(mapwebView);
		
		mapwebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		mapwebView.getSettings().setBuiltInZoomControls(true);
		mapwebView.getSettings().setJavaScriptEnabled(true);
		mapwebView.getSettings().setGeolocationEnabled(true);
		mapwebView.getSettings().setDomStorageEnabled(true);
		// 设置 缓存模式
		if (DemoApplication.getInstance().getLxll()) {// 是否省流量
			mapwebView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);// 优先使用缓存
		} else {
			mapwebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
		}
		jockey.setWebViewClient(new WebViewClient() {
			// One fixed site address is opened in an external viewer instead of inside the map,
			// and the load is reported as handled. Any other URL gets the default handling.
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				boolean tag = false;
				if ("http://mapsite.example/".equals(url)) {
					Intent intent = new Intent();
					intent.setAction("android.intent.action.VIEW");
					Uri uurl = Uri.parse("http://www.mapsite.example");
					intent.setData(uurl);
					startActivity(intent);
					tag = true;
				} else {
					tag = super.shouldOverrideUrlLoading(view, url);
				}
				return tag;

			}

			/**
			 * called when an error occurred.
			 */
			public void onReceivedError(WebView view, int errorCode,
					String description, String failingUrl) {
				// Any load error replaces the page with the bundled 404 page from the app assets.
				super.onReceivedError(view, errorCode, description, failingUrl);
				mapwebView.loadUrl("file:///android_asset/404.html");
			}

		});
		setJockeyEvents();
		intLoadMap();
		
	}
	
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// Location monitoring is left running while a track is being recorded, and is stopped only
		// when no recording is active.
		if (!DemoApplication.getInstance().getGuijiFlag()) {
			LocationUtil.getInstance(this).stopMonitor();
		}
		finish();
	}

	protected void onDestroy() {
		DemoApplication.getInstance().ismap = false;
		if (!DemoApplication.getInstance().getGuijiFlag()) {
			LocationUtil.getInstance(this).stopMonitor();
		}
		// Stops the follow_loc schedule so its task does not run after the activity is gone.
		if (timer != null) {
			timer.cancel();
			timer = null;
		}
		super.onDestroy();
	}
	 
	 private void animPic(){
		 // Requires the image view's drawable to be an AnimationDrawable. The progress callback
		 // stops it at 100%.
		 drawable = (AnimationDrawable) animPicSwitch.getDrawable();
		 drawable.start();
	 }

	 private void initView(){
		 mapwebView = (WebView) findViewById(R.id.mapwebView);
		 animPicSwitch = (ImageView) findViewById(R.id.animPicSwitch);
	     //适配
		 WindowManager wm = this.getWindowManager();
		 int width = wm.getDefaultDisplay().getWidth();
		 // For example, a 1080x1920 display with a 75 px status bar gives a 1080x1845 WebView.
		 int height =wm.getDefaultDisplay().getHeight()-ScreenHeightUtil.getStatusHeight(this);
		 ViewGroup.LayoutParams linearParams = mapwebView.getLayoutParams(); //取控件当前的布局参数
		 linearParams.width = width;// 宽度设为屏幕宽度
		 linearParams.height = height;// 高度设为屏幕高度减去状态栏高度

		 mapwebView.setLayoutParams(linearParams); //应用设置好的布局参数
	 
	 }
	 
	 /**
	  * Pushes three things to the page: the location as cur_loc, the profile and token as logined
	  * when the page is on the map host, and guiji-start when a track is already being recorded.
	  */
	 final void SendData() { // 向地图发送数据
			Gps location = LocationUtil.getInstance(this).getBaseLocation();
			// A reading of exactly 0,0 is treated as no fix, and fixed fallback coordinates are
			// sent instead, so both branches send a cur_loc.
			if(location.getWgLat() == 0.0 && location.getWgLon() == 0.0){//如果GPS没有获取到
				Map<String,Double> map = new HashMap<String,Double>();  
				map.put("lat", 39.9073118696);  
				map.put("lon", 116.3911501818);  

				jockey.send("cur_loc", mapwebView,map);
			}else{
				Map<String,Double> map = new HashMap<String,Double>();  
				map.put("lat", location.getWgLat());  
				map.put("lon", location.getWgLon());  
				jockey.send("cur_loc", mapwebView,map);
			}

			// The nickname, photo and access token go only to a page whose host matches the map
			// host.
			if (isMapPage(mapwebView.getUrl())) {
				Map<String,String> map = new HashMap<String,String>();  
				map.put("nick", DemoApplication.getInstance().getNickname());  
				map.put("photo", DemoApplication.getInstance().getPhoto());  
				map.put("access_token", DemoApplication.getInstance().getToken());  
				jockey.send("logined", mapwebView,map);
			}
			
			if(DemoApplication.getInstance().getGuijiFlag()){
				jockey.send("guiji-start", mapwebView);
			}
		}
	 
	    /**
	     * Compares hosts case-insensitively. A null URL gives false, and so does a map address or
	     * page URL whose parsed host is null.
	     */
	    private boolean isMapPage(String url) {
		  if (url == null) {
			  return false;
		  }
		  String mapHost = Uri.parse(Path.alnetecMap).getHost();
		  String pageHost = Uri.parse(url).getHost();
		  return mapHost != null && mapHost.equalsIgnoreCase(pageHost);
		}

	    /**
	     * Installs the progress, alert and geolocation callbacks first, so they are in place for
	     * the initial load. The get query with login name, token and chat id is added only when
	     * the chat SDK reports a login.
	     */
	    private void intLoadMap() {
		  if (mapwebView != null) {
			 
			mapwebView.setWebChromeClient(new WebChromeClient() {

				@Override
				public void onProgressChanged(WebView view, int progress) {
					// Runs each time a load reaches 100, including reloads such as the one from
					// the log event. The app event and the state are therefore re-sent, and the
					// recording prompt shows again while isstartguiji is set.
					if (progress == 100) {
						drawable.stop();
						animPicSwitch.setVisibility(View.GONE);
						jockey.send("app", mapwebView);
						
						SendData();
						
						if(isstartguiji){
							alertDialog.setMsg("您要开始记录轨迹吗？");
						    alertDialog.setTitle("提示");
						    alertDialog.setNegativeButton("", new View.OnClickListener() {
								
								@Override
								public void onClick(View arg0) {
									
								}
							});
						    alertDialog.setPositiveButton("", new View.OnClickListener() {
								@Override
								public void onClick(View arg0) {
									startService(mIntent);
									DemoApplication.getInstance().setGuijiFlag(true);
									jockey.send("guiji-start", mapwebView);
								}
							});
						    alertDialog.show();
						}
					}
				}

				@Override
				public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
					// Page alerts are confirmed at once, so no alert dialog is ever displayed.
					result.confirm();
					return true;
				}
				@Override
				public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
					// Grants geolocation only to origins on the map host, without retaining the
					// decision, since the third argument is false.
					callback.invoke(origin, isMapPage(origin), false);
					super.onGeolocationPermissionsShowPrompt(origin, callback);
				}
			});
			 
			 if(DemoHXSDKHelper.getInstance().isLogined()){
			     loadUrl(Path.alnetecMap+get);
			 }else{
				 loadUrl(Path.alnetecMap);
			 }        
		  }
		}
		
		/**
		 * Does nothing while mapwebView is null.
		 */
		private void loadUrl(String url) {
		  if (mapwebView != null) {
			  mapwebView.loadUrl(url);
		   }
		}
		
		
		/**
		 * Shown for the page's not_login event. The login button calls the application's exit
		 * before opening the login screen; the ignore button's listener does nothing itself.
		 */
		private void loginErr(){
			alertDialog = new MyAlertDialog(this).builder();
			alertDialog.setMsg("该功能需登录后才能使用");
			alertDialog.setTitle("登录提示");
			alertDialog.setNegativeButton("登录", new View.OnClickListener() {
				
				@Override
				public void onClick(View arg0) {
					DemoApplication.getInstance().exit();
					startActivity(new Intent(MapWebActivity.this,HXLoginActivity.class));
				}
			});
			alertDialog.setPositiveButton("忽略", new View.OnClickListener() {
				@Override
				public void onClick(View arg0) {
					
				}
			});
			alertDialog.show();
			
		}
	
	
		/**
		 * Registers one handler per page event name, each receiving the payload map the page sent.
		 * Handlers that call toString on payload keys need those keys to be present.
		 */
		private void setJockeyEvents(){
			alertDialog = new MyAlertDialog(this).builder();
			// The page asks to start recording. On confirm the same steps as the load-time prompt
			// run, and guiji-start is echoed back to the page.
			jockey.on("guiji-start", new JockeyHandler(){
				 @Override protected void doPerform(Map<Object, Object> payload) {
					 alertDialog.setMsg("您要开始记录轨迹吗？");
					 alertDialog.setTitle("提示");
					 alertDialog.setNegativeButton("", new View.OnClickListener() {
						
						 @Override
						 public void onClick(View arg0) {
						
						 }
					 });
					    alertDialog.setPositiveButton("", new View.OnClickListener() {
							@Override
							public void onClick(View arg0) {
								startService(mIntent);
								DemoApplication.getInstance().setGuijiFlag(true);
								jockey.send("guiji-start", mapwebView);
							}
						});

					    alertDialog.show();
	             
				 }
			});
		
			
			// Parses the recorded track JSON from LocationUtil with Gson and shows a summary
			// dialog. Its yes and no buttons hand off to the upload and clear listeners, and both
			// of those end recording.
			jockey.on("guiji-end", new JockeyHandler(){
				 @Override protected void doPerform(Map<Object, Object> payload) {
					 
					 String tracks = LocationUtil.getInstance(MapWebActivity.this).getTracks();
					 Gson gson=new Gson();
					 Tracks track = gson.fromJson(tracks, Tracks.class);
					 
					 final Dialog dialog = new Dialog(MapWebActivity.this, R.style.AlertDialogStyle);
					 LayoutInflater inflater2 = LayoutInflater.from(MapWebActivity.this);
					 View content2 = inflater2.inflate(R.layout.show_gj_dialog, null);	
					 Button btyes = (Button) content2.findViewById(R.id.upgj_yes);
					 Button btno = (Button) content2.findViewById(R.id.upgj_no);
				     TextView from_place = (TextView) content2.findViewById(R.id.from_place);
				     TextView to_place = (TextView) content2.findViewById(R.id.to_place);
				     TextView sudu = (TextView) content2.findViewById(R.id.sudu);
					 TextView haiba = (TextView) content2.findViewById(R.id.haiba);
					 TextView juli = (TextView) content2.findViewById(R.id.juli);
					 
					 from_place.setText("起点："+track.from_place);
					 to_place.setText("终点："+track.to_place);
					 sudu.setText("速度:"+Math.floor(track.speed)+"km/h");
					 // Captured for the upload listener, which rejects tracks under 0.1 km.
					 final double mail = track.mile;
					 // Over 1 km the distance is shown in whole km, otherwise in metres. Since
					 // Math.floor returns a double, 0.4567 km shows as 456.0m, and exactly 1 km
					 // shows as 1000.0m.
					 if((track.mile)>1){
						 juli.setText("距离:"+Math.floor(track.mile)+"km");
					 }else{
						 juli.setText("距离:"+Math.floor(track.mile*1000)+"m");
					 }
					 
					 // A value of Double.MIN_VALUE is treated as no altitude, and the line is left
					 // blank.
					 if(track.highest_alt!= Double.MIN_VALUE){
						 haiba.setText("海拔:"+Math.floor(track.highest_alt/1)+" m");//单位
					 }else{
						 haiba.setText(" ");
					 }
					 btyes.setOnClickListener(new View.OnClickListener() {
						 @Override
						 public void onClick(View v) {
							 dialog.dismiss();
							 new TrackUploadClickListener(MapWebActivity.this, mail).onClick(v);
						 }
					 });
					 btno.setOnClickListener(new View.OnClickListener() {
						 @Override
						 public void onClick(View v) {
							 dialog.dismiss();
							 new TrackClearClickListener(MapWebActivity.this).onClick(v);
						 }
					 });
					 dialog.setContentView(content2);
					 dialog.setCanceledOnTouchOutside(true);
					 dialog.show();
				 }
			});
			
			
			jockey.on("showshai", new JockeyHandler(){
				 @Override protected void doPerform(Map<Object, Object> payload) {
					   Intent intent = new Intent(MapWebActivity.this,FootprintInfo.class);
					   // The shai_id value is passed as text, with self set to true.
					   intent.putExtra("data", payload.get("shai_id").toString());
					   intent.putExtra("self",true);
					   startActivity(intent);
	             
				 }
			});
			
			jockey.on("i", new JockeyHandler(){
				 @Override protected void doPerform(Map<Object, Object> payload) {
					 Intent intent = new Intent(MapWebActivity.this,MedeActivity.class);
					 startActivity(intent);
	             
				 }
			});
			
			jockey.on("not_login", new JockeyHandler(){
				 @Override protected void doPerform(Map<Object, Object> payload) {
					 loginErr();
	             
				 }
			});
			
			jockey.on("log", new JockeyHandler(){
				 @Override protected void doPerform(Map<Object, Object> payload) {
					 mapwebView.loadUrl(Path.alnetecMap+get);
	             
				 }
			});
			
			jockey.on("create_shai", new JockeyHandler(){
				@Override protected void doPerform(Map<Object, Object> payload) {	
				    Intent intent = new Intent();
				    intent.setClass(MapWebActivity.this, ShaiShaiPublish.class);
					// lon and lat may arrive in any form whose text parses as a double. They are
					// passed as Double extras, and the publish screen is started for a result with
					// request code 0.
					intent.putExtra("lon",new Double(payload.get("lon").toString()));
					intent.putExtra("lat",new Double(payload.get("lat").toString()));
					intent.putExtra("isWebframent", true);
					startActivityForResult(intent, 0);
	             
				 }
			});
			
			jockey.on("create_poi", new JockeyHandler(){
				@Override protected void doPerform(Map<Object, Object> payload) {
				    Intent intent = new Intent();
				    intent.setClass(MapWebActivity.this,TagEditing.class);
					// Unlike create_shai, the coordinates are passed on as strings.
					intent.putExtra("lon",payload.get("lon").toString());
					intent.putExtra("lat",payload.get("lat").toString());
					startActivity(intent);
	             
				 }
			});
			
			jockey.on("follow_loc", new JockeyHandler(){
				@Override protected void doPerform(Map<Object, Object> payload) {
				   // Reuses one Timer and cancels any earlier task, so repeated follow_loc events
				   // leave a single task scheduled.
				   if(timer == null){
					   timer = new Timer();
				   }
				   if(task != null){
					   task.cancel();
				   }
				   
				   task = new TimerTask() {
					   
					    @Override
					    public void run() {
							Gps location = LocationUtil.getInstance(MapWebActivity.this).getBaseLocation();
							
							if(location.getWgLat() == 0.0 && location.getWgLon() == 0.0){//如果GPS没有获取到
								runOnUiThread(new Runnable() {
									@Override public void run() {
										
									}
								});
								
							}else{
								runOnUiThread(new Runnable() {
									@Override public void run() {
									}
								});
								
							}
					    }
				   };
				   
				   timer.schedule(task, 1000, 5000); // 1s后启动任务，每5s执行一次

		   	       Toast.makeText(MapWebActivity.this, "跟随", Toast.LENGTH_SHORT).show();
				 }
			});
			
			jockey.on("stop_follow_loc", new JockeyHandler(){
				 @Override protected void doPerform(Map<Object, Object> payload) {
					 // Cancels only the follow task; the Timer stays alive for a later follow_loc.
					 if(timer != null){
						 task.cancel();
					 }
					 
					 Toast.makeText(MapWebActivity.this, "结束跟随", Toast.LENGTH_SHORT).show();
				 }
			});
			
			
			jockey.on("showpoi", new JockeyHandler(){
				 @Override protected void doPerform(Map<Object, Object> payload) {
					 // poi_id and poi_link are read from the nested properties map, not from the
					 // top level of the payload.
					 Map<Object,Object> object = (Map<Object, Object>) payload.get("properties");
					 Intent intent = new Intent();
                     intent.setClass(MapWebActivity.this,MainActivity.class);
					 intent.putExtra("poi_id",object.get("poi_id").toString());
					 intent.putExtra("poi_link", object.get("poi_link").toString());
					 startActivity(intent);
		             MapWebActivity.this.overridePendingTransition(R.anim.fade_out, R.anim.fade_in);
				 }
			});
			
			
			jockey.on("guiji-list", new JockeyHandler(){
				 @Override protected void doPerform(Map<Object, Object> payload) {
					 Intent intent = new Intent(MapWebActivity.this, TrackListWebActivity.class);
					 // guiji-list and guihua-list open the same list screen; only this one sets
					 // isguiji to true.
					 intent.putExtra("isguiji", true);
                     startActivity(intent);
					 
				 }
			});
			
			jockey.on("guihua-list", new JockeyHandler(){
				 @Override protected void doPerform(Map<Object, Object> payload) {
					 Intent intent = new Intent(MapWebActivity.this, TrackListWebActivity.class);
                     startActivity(intent);
					 
				 }
			});
			

			
			jockey.on("real-positioning", new JockeyHandler(){
				 @Override protected void doPerform(Map<Object, Object> payload) {
					    Gps location = LocationUtil.getInstance(MapWebActivity.this).getBaseLocation();
						// Replies only when both coordinates are non-zero and neither equals
						// Double.MIN_VALUE. Otherwise the page gets no answer at all, not even a
						// fallback.
						if(location.getWgLat() != 0.0 && location.getWgLon() != 0.0 
								&& location.getWgLat() != Double.MIN_VALUE && location.getWgLon() != Double.MIN_VALUE){
							Map<String,Double> map = new HashMap<String,Double>();  
							map.put("lat", location.getWgLat());  
							map.put("lon", location.getWgLon());  
							jockey.send("real-positioning", mapwebView,map);
						}
				 }
			});
			
			jockey.on("cur_loc", new JockeyHandler(){
				 @Override protected void doPerform(Map<Object, Object> payload) {
						Gps location = LocationUtil.getInstance(MapWebActivity.this).getBaseLocation();
						// Same reply as SendData, including the fallback coordinates when there is
						// no fix, followed by a toast.
						if(location.getWgLat() == 0.0 && location.getWgLon() == 0.0){//如果GPS没有获取到
							Map<String,Double> map = new HashMap<String,Double>();  
							map.put("lat", 39.9073118696);  
							map.put("lon", 116.3911501818);  
							jockey.send("cur_loc", mapwebView,map);
						}else{
							Map<String,Double> map = new HashMap<String,Double>();  
							map.put("lat", location.getWgLat());  
							map.put("lon", location.getWgLon());  
							jockey.send("cur_loc", mapwebView,map);
						}
						
					  	Toast.makeText(MapWebActivity.this, "定位", Toast.LENGTH_SHORT).show();    
				 }
			});
			

			
			jockey.on("plan", new JockeyHandler(){
				 @Override protected void doPerform(Map<Object, Object> payload) {
					 	// Only shows a toast pointing to the desktop site; nothing is sent to the
					 	// page.
					 	Toast.makeText(MapWebActivity.this, "请在电脑上访问飞羽地图网站http://mapsite.example使用", Toast.LENGTH_SHORT).show();    
				 }
			});
		}
		
		/**
		 * Posts one track JSON on a single-use background executor. With no network, or an empty
		 * response, the track is queued in app files and updata retries the queue. Otherwise the
		 * response goes to the handler as what=1.
		 */
		public void uploadGJ(final String string){
			
			ExecutorService threadExecutor = Executors.newSingleThreadExecutor();  
			threadExecutor.execute(new Runnable() {
				  @Override
				  public void run() {
					  try {
						    String url = Path.uploadGJ+ "?login="+ DemoApplication.getInstance().getUserName()
						    		+"&access_token="+DemoApplication.getInstance().getToken();
						    
	                        if(!HttpUtil.checkNet(MapWebActivity.this)){
							    SaveStringToSdk.saveFile(string, getFilesDir().toString());
							    updata();
							}else{
								String httpString = HttpUtil.postBody(url, string);
								if("".equals(httpString)){
									SaveStringToSdk.saveFile(string, getFilesDir().toString());
									updata();
								}else{
									Message msg= new Message();
									msg.obj = httpString;
									msg.what = 1;
			       			        handler.sendMessage(msg);
								}
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
				  }
			});
			// shutdown lets the submitted task finish, then releases the executor's thread.
			threadExecutor.shutdown();

		}
	    
	    private void saveOffLine(final String SaveString){
			  new Thread(new Runnable() {
				@Override
				public void run() {
							File appPath = getFilesDir();
							SaveStringToSdk.saveFile(SaveString, appPath.toString());
				}
		      }).start();
		}
	    
	    /**
	     * Each call creates a new AsyncTask, since a single AsyncTask instance can be executed
	     * only once.
	     */
	    private void updata(){
	    	UpGJTextTask mUpTask = new UpGJTextTask();
			mUpTask.execute();
		}
	    
		/**
		 * Retries queued track uploads. Offline it only reads the queue. Online it posts each
		 * non-empty entry, then empties the file and writes back only the entries whose response
		 * was null or empty.
		 */
		class UpGJTextTask extends AsyncTask<Void,Void,Void>{
			
			List<String> str ;
			String httpString;
			
			UpGJTextTask(){
			}
			
			@Override
			protected Void doInBackground(Void... params) {
				
				File appPath = getFilesDir();
				if(!HttpUtil.checkNet(MapWebActivity.this)){// 网络断开
					 str = queued(appPath);//读文件
				}else{
					str = queued(appPath);//读文件
                    
					if(str != null && str.size()!=0){
						List<String> failed = new java.util.ArrayList<String>();
						for (Iterator<String> it = str.iterator(); it.hasNext();) {
							String data = it.next();
							if(data != null && !"".equals(data)){
							     upload(data);
							     // httpString holds only the response to the upload just made, so
							     // it is checked here, before the next upload overwrites it.
							     if(httpString == null || "".equals(httpString)){
							    	 failed.add(data);
							     }
							}
					    }
						
					   //读出来完后 删除文件，未上传成功的重新保存
					   SaveStringToSdk.emptyFile(appPath.toString());
					   for (String data : failed) {
						   SaveStringToSdk.saveFile(data, appPath.toString());
					   }
					}
				}
				return null;
			}

			@Override
			protected void onPostExecute(Void result) {
				super.onPostExecute(result);
			}
			
			
			/** The tracks saveOffLine queued (SaveStringToSdk joins them with "#"), or null. */
			private List<String> queued(File appPath) {
				String text = SaveStringToSdk.readFile(appPath.toString());
				// A null read gives null. An empty read gives a list holding one empty string,
				// which the upload loop skips.
				return text == null ? null : Arrays.asList(text.split("#"));
			}

			private void upload(String data){				
				String url = Path.uploadGJ+ "?login="+ DemoApplication.getInstance().getUserName()
			    		+"&access_token="+DemoApplication.getInstance().getToken();		
				// The URL is rebuilt with the current login name and token for every entry.
				httpString = HttpUtil.postBody(url, data);
			}
			
		}
		
		/**
		 * Created during activity construction on the main thread, so its messages run there and
		 * may show toasts and call SendData.
		 */
		private Handler handler = new Handler() {
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				switch (msg.what) {
				case 1:
					String personArray = (String) msg.obj;
					if (!"".equals(personArray)) {
						JSONObject jsonObject;
						try {
							jsonObject = new JSONObject(personArray);
							// Success is judged by the status text ending in 200. A response
							// without a status field throws JSONException, which is only logged.
							if (jsonObject.get("status").toString().endsWith("200"))
								Toast.makeText(MapWebActivity.this, "上传成功", Toast.LENGTH_SHORT).show();
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
					break;
				case REALTIME:
					SendData();
					break;
				}
			}
		};

}
