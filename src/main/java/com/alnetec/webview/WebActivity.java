/*
 * Hosts a WebView that loads the url extra and talks to the page through Jockey. Page events bound
 * in setJockeyEvents open other screens, open share sheets or report the device location. The
 * native side sends back, cur_loc, shai and addshai events in return. File inputs are served by
 * OpenFileWebChromeClient, which parks the WebView callback until onActivityResult delivers the
 * pick. A result code of 1 on request 0 shows a timed header that, three seconds later, sends shai
 * and hides itself.
 */
package com.alnetec.webview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekey.OnekeyShare;

import com.ali.fixHelper;
import com.easemob.chatuidemo.DemoApplication;
import com.easemob.chatuidemo.utils.Gps;
import com.easemob.chatuidemo.utils.LocationUtil;
import com.zenrilix.Jockey;
import com.zenrilix.JockeyImpl;
import com.renrizo.activity.R;
import com.alnetec.authentication.activity.BaActivity;
import com.alnetec.util.DateUtil;
import com.alnetec.util.DensityUtil;

import java.io.File;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class WebActivity extends BaActivity implements View.OnClickListener{
	
	private RelativeLayout relativeLayout1;
	private ImageButton recharge_ib_back;
	private WebView recharge_webview;
	/**
	 * Created as a field, so the one client instance is installed by intNiaoMap and by intLoadMap,
	 * and onActivityResult reads the callbacks it stored.
	 */
	public OpenFileWebChromeClient mOpenFileWebChromeClient = new OpenFileWebChromeClient(
			this);
	private TextView tv_title_name;
	private String url;
	private String name;
	/**
	 * Login query built at construction from the app's current user name and token; access$4
	 * rebuilds it before each use.
	 */
	private String get = "?login=" + DemoApplication.getInstance().getUserName() + "&access_token="
			+ DemoApplication.getInstance().getToken();
	/**
	 * Set in intNiaoMap; every handler registration and every send to the page goes through it.
	 */
	private Jockey jockey;
	/**
	 * Request code for ShaiShaiPublish; it shares 0 with the chongzhi request, so both land in the
	 * same onActivityResult case.
	 */
	public static int SHAI_REQUESTCODE = 0;
	private LinearLayout btn_activity_jiahao;
	private PopupWindow pop;
	private LinearLayout share, shaishai, guiji;
	private  boolean isshow = false;
	private TextView now_Time;
	private RelativeLayout heard;
	/**
	 * rz extra of the launching intent, 0 if absent, forwarded to RZWebActivity.
	 */
	private int rz;
	/**
	 * Read in initData from the status preferences, 2 when never stored; exposed through access$6.
	 */
	private int flag;
	/**
	 * Timer of the latest refeshData call, kept so a newer refresh or onDestroy can cancel it.
	 */
	private Timer refreshTimer;

	// 供各事件处理类访问本页面成员
	static WebView access$1(WebActivity activity) {
		return activity.recharge_webview;
	}

	static String access$9(WebActivity activity) {
		return activity.url;
	}

	static int access$5(WebActivity activity) {
		return activity.rz;
	}

	static int access$6(WebActivity activity) {
		return activity.flag;
	}

	static String access$8(WebActivity activity) {
		return activity.name;
	}

	static Jockey access$0(WebActivity activity) {
		return activity.jockey;
	}

	static PopupWindow access$12(WebActivity activity) {
		return activity.pop;
	}

	static String access$4(WebActivity activity) {
		// Rebuilds the query on every call instead of returning the value built at construction,
		// so a refreshed user name or token is picked up.
		activity.get = "?login=" + DemoApplication.getInstance().getUserName() + "&access_token="
				+ DemoApplication.getInstance().getToken();
		return activity.get;
	}

	static RelativeLayout access$11(WebActivity activity) {
		return activity.heard;
	}

	static void access$3(WebActivity activity, int i) {
		activity.showNB(i);
	}

	static void access$2(WebActivity activity) {
		activity.SendData();
	}

	static void access$13(WebActivity activity) {
		activity.showShare();
	}

	static void access$10(WebActivity activity, String s, String s1, String s2) {
		activity.showShare(s, s1, s2);
	}

	/**
	 * Answers page file inputs by launching a system content picker for any type and keeping the
	 * WebView's callback until onActivityResult resolves the pick.
	 */
	public class OpenFileWebChromeClient extends WebChromeClient {
		
		Activity mContext;
		public static final int REQUEST_FILE_PICKER  = 1;//选择文件的请求码
		/**
		 * Set by the openFileChooser overloads, which deliver a single Uri; onActivityResult fills
		 * it and then clears it.
		 */
		public ValueCallback<Uri> mFilePathCallback;
		/**
		 * Set by onShowFileChooser, which expects an array of Uris or null.
		 */
		public ValueCallback<Uri[]> mFilePathCallbacks;

		static {
			fixHelper.fixfunc(new int[]{4517, 4518, 4519, 4520, 4521, 4522});
		}

		public OpenFileWebChromeClient(Activity activity) {
			mContext = activity;
		}

//		获取加载进度
		@Override
		public void onProgressChanged(WebView view, int newProgress) {
			super.onProgressChanged(view, newProgress);
		}

		@Override
		public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
			// Returning true means the app owns the callback, so it must later receive one
			// onReceiveValue call, which onActivityResult makes even on cancel.
			mFilePathCallbacks = filePathCallback;
			Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
			intent.addCategory(Intent.CATEGORY_OPENABLE);
			intent.setType("*/*");
			mContext.startActivityForResult(intent, REQUEST_FILE_PICKER);
			return true;
		}
		
		/**
		 * The shorter overloads fill the missing accept type and capture with empty strings and
		 * end in the three-argument version.
		 */
		public void openFileChooser(ValueCallback<Uri> uploadMsg){
			openFileChooser(uploadMsg, "");
		}

		public void openFileChooser(ValueCallback<Uri> uploadMsg,String acceptType) {
			openFileChooser(uploadMsg, acceptType, "");
		}

		public void openFileChooser(ValueCallback<Uri> uploadMsg,String acceptType, String capture) {
			mFilePathCallback = uploadMsg;
			Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
			intent.addCategory(Intent.CATEGORY_OPENABLE);
			intent.setType("*/*");
			mContext.startActivityForResult(intent, REQUEST_FILE_PICKER);
		}
	}

	@Override
	public int initResource() {
		return R.layout.layout_recharge;
	}

	@Override
	public void initComponent() {
		relativeLayout1 = (RelativeLayout) findViewById(R.id.relativeLayout1);
		now_Time=(TextView) findViewById(R.id.xlistview_header_time);
		heard=(RelativeLayout)findViewById(R.id.xlistview_header_content);
		btn_activity_jiahao = (LinearLayout)findViewById(R.id.btn_activity_jiahao);
		tv_title_name = (TextView) findViewById(R.id.tv_title_name);
		recharge_webview = (WebView) findViewById(R.id.recharge_webview);
		recharge_ib_back = (ImageButton) findViewById(R.id.recharge_ib_back);
		btn_activity_jiahao.setOnClickListener(this);

	}

	@Override
	public void initData() {
		// Reads the launch extras; it uses btn_activity_jiahao and tv_title_name, so initComponent
		// must have found the views first.
		url = getIntent().getStringExtra("url");
		Log.d("url", "url:"+url);
		name = getIntent().getStringExtra("name");
		rz=getIntent().getIntExtra("rz", 0);
		// Read from the private status preferences, 2 when never stored.
		flag=getSharedPreferences("status", Context.MODE_PRIVATE).getInt("flag", 2);
		boolean isInsurance=getIntent().getBooleanExtra("isInsurance", false);
		// The plus button is shown only for pages opened with isInsurance true; otherwise its
		// visibility stays as the layout sets it.
		if (isInsurance) {
			btn_activity_jiahao.setVisibility(View.VISIBLE);
			btn_activity_jiahao.setOnClickListener(this);
		}
		tv_title_name.setText(name);
		// Runs last, after the title and extras are set, because it also loads the page.
		intNiaoMap();
	}

	@Override
	public void addListener() {
		recharge_ib_back.setOnClickListener(new WebActivity$1(this));
	}

	/**
	 * Binds Jockey to the WebView and enables JavaScript before setJockeyEvents registers
	 * handlers, and only then does intLoadMap load the page, so handlers exist before the page can
	 * send events.
	 */
	private void intNiaoMap() {
		recharge_webview = (WebView) findViewById(R.id.recharge_webview);
		jockey = JockeyImpl.getDefault();
		jockey.configure(recharge_webview);
		recharge_webview.getSettings().setBuiltInZoomControls(true);
		recharge_webview.getSettings().setAllowFileAccess(true);
		recharge_webview.getSettings().setJavaScriptEnabled(true);
		recharge_webview.getSettings().setGeolocationEnabled(true);
		// LOAD_NO_CACHE makes every load fetch from the network rather than reuse cached copies.
		recharge_webview.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
		recharge_webview.setWebChromeClient(mOpenFileWebChromeClient);
		setJockeyEvents();
		intLoadMap();
	}
	/**
	 * Broadcasts the given count under a fixed action to any receiver registered for it; reached
	 * through access$3.
	 */
	private void showNB(int num) {
		Intent intent = new Intent();
		intent.putExtra("count", num);
		intent.setAction("com.qlf.broadcastreceive4niaobi");
		sendBroadcast(intent);
	}	
	
	
	/**
	 * Back first restores relativeLayout1 and sends "back" to the page when a cur_loc reply had
	 * hidden it; otherwise it walks WebView history; with no history left it finishes the
	 * activity.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (relativeLayout1.getVisibility()==View.GONE) {
				jockey.send("back", recharge_webview);
				relativeLayout1.setVisibility(View.VISIBLE);
				return true;
			} else {
				if (recharge_webview.canGoBack()) {
					recharge_webview.goBack(); // goBack()表示返回WebView的上一页面
					return true;
				}else {
					finish();
				}
				
			}
		}
			return super.onKeyDown(keyCode, event);
	}

	/**
	 * Binds each page event name to one numbered handler; a name here must match exactly what the
	 * page sends, or the event goes unhandled.
	 */
	private void setJockeyEvents() {
		jockey.on("success", new WebActivity$2(this));
		jockey.on("sign_in", new WebActivity$3(this));
		jockey.on("chongzhi", new WebActivity$4(this));
		jockey.on("attestation", new WebActivity$5(this));
		jockey.on("invitation", new WebActivity$6(this));
		jockey.on("guiji-ifo", new WebActivity$7(this));
		jockey.on("message", new WebActivity$8(this));
		//广场晒晒后刷新
		jockey.on("shai", new WebActivity$9(this));
		jockey.on("niaobi", new WebActivity$10(this));
		jockey.on("guiji", new WebActivity$11(this));
		jockey.on("showshai", new WebActivity$12(this));
		jockey.on("location", new WebActivity$13(this));
		//send@event="cur_loc"获取当前的经纬度
		jockey.on("cur_loc", new WebActivity$14(this));
		jockey.on("share", new WebActivity$15(this));
	}

	/**
	 * 向网页反馈当前经纬度
	 */
	private void SendData(){
		// The coordinates are turned into strings by concatenation with an empty string, so a
		// double like 31.2 becomes "31.2" under lat or lon.
		Gps bd = LocationUtil.getInstance(this).getBaseLocation();
		Map<String,String> map = new HashMap<String, String>();
		map.put("lat", bd.getWgLat()+"");
		map.put("lon", bd.getWgLon()+"");
		jockey.send("cur_loc",recharge_webview, map);
	}
	/**
	 * Installs the chrome client again and loads url; the null checks make both this and loadUrl
	 * do nothing if the layout had no WebView.
	 */
	private void intLoadMap() {
		if (recharge_webview != null) {
			recharge_webview.setWebChromeClient(mOpenFileWebChromeClient);
			loadUrl(url);
		}
	}

	private void loadUrl(String url) {
		if (recharge_webview != null) {
			recharge_webview.loadUrl(url);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		case 0:
			if (resultCode==1) {
				refeshData();
			}
			
			break;
		//通用文件选择
		case OpenFileWebChromeClient.REQUEST_FILE_PICKER:
		        if (mOpenFileWebChromeClient.mFilePathCallback != null) {
		            // A cancelled pick or missing data yields null, which is still delivered so
		            // the page's file input is released.
		            Uri result = data == null || resultCode != RESULT_OK ? null : data.getData();
		          
		            if(result != null) {
		                // MediaUtility turns the content Uri into a file path and it is rebuilt as
		                // a file Uri; if no path is found, null is delivered.
		                String path = MediaUtility.getPath(getApplicationContext(), result);
		                Uri uri = path == null ? null : Uri.fromFile(new File(path));
		                mOpenFileWebChromeClient.mFilePathCallback.onReceiveValue(uri);
		            } else {
		                mOpenFileWebChromeClient.mFilePathCallback.onReceiveValue(null);
		            }
		        }
		        if (mOpenFileWebChromeClient.mFilePathCallbacks != null) {
		            Uri result = data == null || resultCode != RESULT_OK ? null : data.getData();
		            if(result != null) {
		                String path = MediaUtility.getPath(getApplicationContext(), result);
		                Uri uri = path == null ? null : Uri.fromFile(new File(path));
		                // The array callback gets a one-element array, or null when nothing was
		                // resolved.
		                mOpenFileWebChromeClient.mFilePathCallbacks.onReceiveValue(uri == null ? null : new Uri[]{uri});
		            } else {
		                mOpenFileWebChromeClient.mFilePathCallbacks.onReceiveValue(null);
		            }
		        }
		         
		        // Both callbacks are cleared after delivery, so a later result cannot reach a
		        // callback WebView has already consumed.
		        mOpenFileWebChromeClient.mFilePathCallback = null;
		        mOpenFileWebChromeClient.mFilePathCallbacks = null;
			break;
		default:
			break;
		}
	}
	
	/**
	 * Shows the refresh header stamped with the current time and schedules WebActivity$16 to run
	 * 3000 ms later.
	 */
	private void refeshData(){
		Log.e("refeshData", "获取到了");
		heard.setVisibility(View.VISIBLE);
		now_Time.setText(DateUtil.getSimpleDateFormat().format(new Date()));
		TimerTask task = new WebActivity$16(this);
		// Cancelling the previous timer means rapid refreshes fire only the last task, giving one
		// shai send and one hide.
		if (refreshTimer != null) {
			refreshTimer.cancel();
		}
		Timer timer = new Timer();
		refreshTimer = timer;
		timer.schedule(task, 3000);
	}

	@Override
	protected void onDestroy() {
		// Cancels a pending refresh so its task does not post to the UI after the activity is
		// gone.
		if (refreshTimer != null) {
			refreshTimer.cancel();
			refreshTimer = null;
		}
		super.onDestroy();
	}
	
	
	/**
	 * The plus button builds its popup here and wires the three items to WebActivity$17, $18 and
	 * $19.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		
		case R.id.btn_activity_jiahao:
			View popview = View.inflate(getApplicationContext(),
					R.layout.outdoor_play_pop, null);
			pop = null;
			if (pop == null) {
				// The popup is 120 by 140 dp, converted to pixels for the screen density.
				pop = new PopupWindow(popview, DensityUtil.dip2px(
						getApplicationContext(), 120), DensityUtil.dip2px(
						getApplicationContext(), 140));
				share=(LinearLayout) popview.findViewById(R.id.yaoqing);
				shaishai=(LinearLayout) popview.findViewById(R.id.tianjia);
				guiji=(LinearLayout) popview.findViewById(R.id.xinjian);
			}
			// A background drawable plus outside touch lets a tap outside the popup close it.
			pop.setBackgroundDrawable(new BitmapDrawable());
			pop.setOutsideTouchable(true);
			pop.setFocusable(true);

			if (!isshow) {

				pop.showAsDropDown(btn_activity_jiahao, DensityUtil.dip2px(
						getApplicationContext(), 7),
						DensityUtil.dip2px(getApplicationContext(), 0));

				isshow = false;
			} else {
				pop.dismiss();
			}
			// Listeners are attached on every click because the popup and its item views are newly
			// inflated each time.
			share.setOnClickListener(new WebActivity$17(this));
			shaishai.setOnClickListener(new WebActivity$18(this));
			guiji.setOnClickListener(new WebActivity$19(this));
			break;

		default:
			break;
		}
	}
	
	/**
	 * Share sheet for the whole page, reached from the popup's share item: this activity's url is
	 * the title link and target, the text is the user's nickname plus a fixed suffix, and the
	 * image is a fixed local file.
	 */
	private void showShare(){
		 ShareSDK.initSDK(this);
		 OnekeyShare oks = new OnekeyShare();
		 //关闭sso授权
		oks.disableSSOWhenAuthorize(); 

		 //title标题
		 oks.setTitle( "来自<鸟人>的分享");
		 //titleUrl是标题的网络链接
		 oks.setTitleUrl(url);
		 //text是分享文本
		oks.setText(DemoApplication.getInstance().getNickname()+"的户外");
	
		oks.setImagePath("/sdcard/namecard/alnetec.png");
		 
		 //url是网友点击后将跳转到的网络链接
		 oks.setUrl(url);
		 
		  //site是分享此内容的网站名称
		 oks.setSite("鸟人");
		 //siteUrl是分享此内容的网站地址
		 oks.setSiteUrl("http://app.example");
		 //启动分享GUI
		 oks.show(this);
	}
	/**
	 * Share sheet filled from page data; the message and share handlers reach it through
	 * access$10, and the url argument shadows the field.
	 */
	private void showShare(String message,String url ,String images){
		
		ShareSDK.initSDK(this);
		OnekeyShare oks = new OnekeyShare();
		//关闭sso授权
		oks.disableSSOWhenAuthorize();

		//title标题
		oks.setTitle( "来自<鸟人>的分享");
		//titleUrl是标题的网络链接
		oks.setTitleUrl(url);
		//text是分享文本
		oks.setText(message);
		//有图片链接则分享网络图片，否则分享本地图片
		if (!images.equals("")) {
			oks.setImageUrl(images);
		}else {
			oks.setImagePath("/sdcard/namecard/alnetec.png");
		}
		
		oks.setInstallUrl(url);
		//url是网友点击后将跳转到的网络链接
		oks.setUrl(url);

		//site是分享此内容的网站名称
		oks.setSite("鸟人");
		//siteUrl是分享此内容的网站地址
		oks.setSiteUrl("http://app.example");
		//启动分享GUI
		oks.show(this);
		
	}
	 /**
	  * Invitation share fixed to one platform, called by the invitation dialog's QQ and Wechat
	  * buttons with the name they pass; the text carries the user's HX id as the invite code.
	  */
	 final void showShare( String platfrom) {
	     ShareSDK.initSDK(this);
	      OnekeyShare oks = new OnekeyShare();

	      // title标题
	      oks.setTitle( "鸟人");
	      // titleUrl 标题跳转链接
	      oks.setTitleUrl("http://app.example/download");
	      // text是分享文本
	      oks.setText("我在鸟人，玩户外的都在这儿。我的邀请码:"+DemoApplication.getInstance().getHXId());
	      // imageUrl是网络图片的链接
	      oks.setImageUrl(DemoApplication.getInstance().getPhoto());
	      // url是网友点击后将跳转到的网络链接
	      oks.setUrl("http://app.example/download");
	      // 启用快捷分享
	      oks.setSilent(true);
	      // 指定平台类型
	      oks.setPlatform(platfrom);
	      // 启动分享GUI
	      oks.show(this);
	   }
}
