/*
 * Shows an event list web page in a WebView and links it to native screens through a Jockey event
 * bridge. initData adds the user's login and access token to PartPATH.eventlist, sets up the
 * WebView, registers the "to_part_details" handler and loads the page. An inner WebChromeClient
 * sends the user's photo and nickname when a page finishes loading. It also opens a system file
 * picker for page file inputs and keeps the WebView's callback until onActivityResult answers it.
 * The back key and the title back button step back through WebView history before closing the
 * screen.
 */
package com.alnetec.part;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.easemob.chatuidemo.DemoApplication;
import com.zenrilix.Jockey;
import com.zenrilix.JockeyHandler;
import com.zenrilix.JockeyImpl;
import com.renrizo.activity.R;
import com.alnetec.authentication.activity.BaActivity;
import com.alnetec.webview.MediaUtility;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class EventListActivity extends BaActivity {

	
	@Override
	public int initResource() {
		return R.layout.layout_recharge;
	}
	
	private String url;
	/**
	 * Built when the activity object is constructed, so it holds the user name and token read at
	 * that moment; user u1 with token t1 gives ?login=u1&access_token=t1.
	 */
	private String get ="?login="+DemoApplication.getInstance().getUserName()
			+"&access_token="+DemoApplication.getInstance().getToken();
	private TextView tv_title_name;
	private String name;
	private WebView recharge_webview;
	private ImageButton recharge_ib_back;
	@Override
	public void initComponent() {
		relativeLayout1=(RelativeLayout) findViewById(R.id.relativeLayout1);
		tv_title_name=(TextView) findViewById(R.id.tv_title_name);
		recharge_webview =(WebView) findViewById(R.id.recharge_webview);
		recharge_ib_back =(ImageButton) findViewById(R.id.recharge_ib_back);
	}

	@Override
	public void initData() {
		url=PartPATH.eventlist+get;
		// Logs only the base address, not the query that carries the token.
		Log.d("url", "url:"+PartPATH.eventlist);
		name="活动列表";
		tv_title_name.setText(name);
		// Sets up the WebView and bridge and then loads url, so url has to be assigned before this
		// call.
		intNiaoMap();
	}
	@Override
	public void addListener() {
		// Steps back through pages visited inside the WebView and closes the screen only when
		// there is no history left.
		recharge_ib_back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				if (recharge_webview.canGoBack()) {
					recharge_webview.goBack();
				}else{
					finish();
				}
			}
		});
	}
	
	private Jockey jockey;
	private RelativeLayout relativeLayout1;
	private void intNiaoMap(){
		recharge_webview =(WebView) findViewById(R.id.recharge_webview);

		jockey = JockeyImpl.getDefault();
		// The bridge is attached before handlers are registered and before the page loads, so
		// events from the first load reach it.
		jockey.configure(recharge_webview);
		//启用支持javascript              
		recharge_webview.getSettings().setBuiltInZoomControls(true);
		recharge_webview.getSettings().setAllowFileAccess(true);
		recharge_webview.getSettings().setJavaScriptEnabled(true);
		recharge_webview.getSettings().setGeolocationEnabled(true);
		// LOAD_NO_CACHE makes each load fetch from the network instead of reusing a cached copy.
		recharge_webview.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
		recharge_webview.setWebChromeClient(mOpenFileWebChromeClient);
		setJockeyEvents();
		intLoadMap();
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean isBack = true;
		if (keyCode==KeyEvent.KEYCODE_BACK) {
			// While relativeLayout1 is hidden, the back key only sends "back" to the page and
			// shows the layout again, consuming the key without navigating.
			if (relativeLayout1.getVisibility()==View.GONE) {
				jockey.send("back", recharge_webview);
				relativeLayout1.setVisibility(View.VISIBLE);
				return isBack;
			}
			if (recharge_webview.canGoBack()) {
				recharge_webview.goBack();
				return isBack;
			}else{
				// With no history the screen finishes, and the key still falls through to the
				// superclass handler.
				finish();
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	/**
	 * jockey事件
	 */
	private void setJockeyEvents(){
		// The page sends "to_part_details" with an act_id entry, whose string form becomes the
		// "part_id" extra for PartDetailsActivity; a payload without act_id throws a
		// NullPointerException on toString().
		jockey.on("to_part_details", new JockeyHandler() {
			
			@Override
			protected void doPerform(Map<Object, Object> payload) {
				Intent intent= new Intent(EventListActivity.this, PartDetailsActivity.class);
				intent.putExtra("part_id", payload.get("act_id").toString());
				Log.d("part_id",payload.get("act_id").toString());
				startActivity(intent);
			}
		});
	}

	private void intLoadMap(){		
		if (recharge_webview!=null) {
			recharge_webview.setWebChromeClient(mOpenFileWebChromeClient);
			loadUrl(url);
		}
	}
	private void loadUrl(String url){
		if (recharge_webview!=null) {
			recharge_webview.loadUrl(url);
		}
	}
	
	/**
	 * Created with this activity so picker results arrive in onActivityResult here; as an inner
	 * class it uses the outer jockey and recharge_webview, which intNiaoMap sets before attaching
	 * it.
	 */
	public OpenFileWebChromeClient mOpenFileWebChromeClient = new OpenFileWebChromeClient(this);

	/**
	 * 处理网页文件选择，并在页面加载完成时发送用户信息
	 */
	public class OpenFileWebChromeClient extends WebChromeClient{
		/**
		 * Set by the openFileChooser overloads, which older WebView versions call with a
		 * single-Uri callback.
		 */
		public ValueCallback<Uri> mFilePathCallback;
		/**
		 * Set by onShowFileChooser on Lollipop and later, which expects an array of URIs.
		 */
		public ValueCallback<Uri[]> mFilePathCallbacks;
		Activity mContext;

		public OpenFileWebChromeClient(Activity activity) {
			mContext = activity;
		}	

		/**
		 * Each overload ignores acceptType and capture and opens a chooser for any openable
		 * content under REQUEST_FILE_PICKER.
		 */
		public void openFileChooser(ValueCallback<Uri> filePathCallback){
			mFilePathCallback = filePathCallback;
			Intent i = new Intent(Intent.ACTION_GET_CONTENT);
			i.addCategory(Intent.CATEGORY_OPENABLE);
			i.setType("*/*");
			mContext.startActivityForResult(Intent.createChooser(i, "File Chooser"), REQUEST_FILE_PICKER);
		}

		public void openFileChooser(ValueCallback filePathCallback,String acceptType){
			mFilePathCallback = filePathCallback;
			Intent i = new Intent(Intent.ACTION_GET_CONTENT);
			i.addCategory(Intent.CATEGORY_OPENABLE);
			i.setType("*/*");
			mContext.startActivityForResult(Intent.createChooser(i, "File Chooser"), REQUEST_FILE_PICKER);
		}

		public void openFileChooser(ValueCallback<Uri> filePathCallback, String acceptType, String capture){
			mFilePathCallback = filePathCallback;
			Intent i = new Intent(Intent.ACTION_GET_CONTENT);
			i.addCategory(Intent.CATEGORY_OPENABLE);
			i.setType("*/*");
			mContext.startActivityForResult(Intent.createChooser(i, "File Chooser"), REQUEST_FILE_PICKER);
		}

		@TargetApi(Build.VERSION_CODES.LOLLIPOP)
		@Override
		public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
			// Returning true tells the WebView the app now owns the callback and will answer it
			// later in onActivityResult.
			mFilePathCallbacks = filePathCallback; 

			Intent i = new Intent(Intent.ACTION_GET_CONTENT);
			i.addCategory(Intent.CATEGORY_OPENABLE);
			i.setType("*/*");
			mContext.startActivityForResult(Intent.createChooser(i, "File Chooser"), REQUEST_FILE_PICKER);
			return true;
		}

		public static final int REQUEST_FILE_PICKER = 1;
		@Override
		public void onProgressChanged(WebView view, int newProgress) {
			// Runs whenever loading reaches 100 percent, which can happen for each page loaded in
			// the WebView, so "app" and then "nick" are sent again after each such load.
			if (newProgress == 100) {
				jockey.send("app", recharge_webview);
				Map<String, String> param = new HashMap<String, String>();
				param.put("image", DemoApplication.getInstance().getPhoto());
				param.put("nick", DemoApplication.getInstance().getNickname());
				jockey.send("nick", recharge_webview, param);
			}
		}

	}
	
	public static int SHAI_REQUESTCODE=0;
	protected void onActivityResult(int requestCode, int resultCode, Intent
	        data) {  
	     super.onActivityResult(requestCode, resultCode, data);  
	       switch (requestCode) {
		// Request code 2 returns a JSON string extra "data" with lat, lon and address, which are
		// forwarded to the page as a "mudidi" event; bad JSON or a missing key ends in the catch
		// block and nothing is sent.
		case 2:
			if (resultCode==RESULT_OK && null!=data) {
				String result=data.getStringExtra("data");
				
				Log.i("result", result);
				try {
					JSONObject jo = new JSONObject(result);
					Map<String, Object> param = new HashMap<String, Object>();
					param.put("lat", jo.getDouble("lat"));
					param.put("lon", jo.getDouble("lon"));
					param.put("address", jo.getString("address"));
		    		jockey.send("mudidi", recharge_webview, param);
					Log.d("", jo.toString());
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
			break;
		case OpenFileWebChromeClient.REQUEST_FILE_PICKER:
			if(mOpenFileWebChromeClient.mFilePathCallback != null) {			 
		           // A cancel, a failure or a missing intent gives null. A picked content URI is
		           // turned into a file path by MediaUtility and then into a file URI, and a path
		           // that cannot be resolved also gives null.
		           Uri result = (data == null || resultCode != RESULT_OK) ? null : data.getData();   
		            if(result != null) {			            	
		            	String path = MediaUtility.getPath(getApplicationContext(), result);						
		            	Uri uri = path == null ? null : Uri.fromFile(new File(path));
		            	mOpenFileWebChromeClient.mFilePathCallback.onReceiveValue(uri);
		            }
		            else {
		            	mOpenFileWebChromeClient.mFilePathCallback.onReceiveValue(null); 
		            }
			 }

			if(mOpenFileWebChromeClient.mFilePathCallbacks != null) {
			        Uri result = (data == null || resultCode != RESULT_OK) ? null : data.getData();   
			        if(result != null) {
			        	String path = MediaUtility.getPath(getApplicationContext(), result);						
				        	Uri uri = path == null ? null : Uri.fromFile(new File(path));         		
			         // The array callback gets a one-element array, or null when no file URI could
			         // be made.
			         mOpenFileWebChromeClient.mFilePathCallbacks.onReceiveValue(uri == null ? null : new Uri[]{uri});   	    	
			        } else {
			        	mOpenFileWebChromeClient.mFilePathCallbacks.onReceiveValue(null);
			        }
			 }

			// Both callbacks are cleared after they are answered, so a later pick cannot answer a
			// stale callback.
			mOpenFileWebChromeClient.mFilePathCallback = null;
			mOpenFileWebChromeClient.mFilePathCallbacks = null;		
			
			break;
		default:
			break;
		}
		
	}
	
}
