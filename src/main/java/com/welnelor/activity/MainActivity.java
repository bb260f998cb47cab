package com.welnelor.activity;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.ali.fixHelper;
import com.easemob.chatuidemo.DemoApplication;
import com.easemob.chatuidemo.activity.BaseActivity;
import com.renrizo.activity.R;
import com.welnelor.tools.JPushleUtil;
import com.alnetec.view.InputEditText;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Calendar;
import java.util.Map;

import org.apache.http.client.HttpClient;

/**
 *工具类首页 <br>
 * 
 */
public class MainActivity extends BaseActivity {
	Calendar c;// 声明日历类的对象
	private RelativeLayout title;
    private LinearLayout mBtnFlashligt, mBtnProtractor,mSize,mWarning,mPlummet,mtimer,mSounddisc,mMagnifier,mBtncompass,mBtnGrid,mBtnThermomter,mBtnRuler,mBtnDitance,mBtnLongitude,mBtnSpeed,mTransformation;
    private RelativeLayout back;
    private PopupWindow mPopupWindow;
	private SDKReceiver mReceiver;
	public String path;
	public static HttpClient httpClient;
	/**
	 * Static, so it is shared by every instance; it is true only between onResume and onPause.
	 */
	public static boolean isForeground = false;
	//for receive customer msg from jpush server
	public MessageReceiver mMessageReceiver = new MessageReceiver();
	public static final String MESSAGE_RECEIVED_ACTION = "com.example.jpushdemo.MESSAGE_RECEIVED_ACTION";
	public static final String KEY_TITLE = "title";
	public static final String KEY_MESSAGE = "message";
	public static final String KEY_EXTRAS = "extras";
	public String jsonstring;

	// 供监听器的本地代码读取弹出窗口
	static PopupWindow access$0(MainActivity activity) {
		return activity.mPopupWindow;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);

		setTopBackground();		
		
		DemoApplication.getInstance().AddActivity(this);		
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
		// The layout must be set before initView, because findViewById looks up views in this
		// content view.
		setContentView(R.layout.activity_main_tools);
		SharedPreferences sp = getSharedPreferences("Vers",
				android.content.Context.MODE_PRIVATE);
		Intent intent = getIntent();
		Log.e("vers+++", sp.getInt("Version", 0)+"");
		
		initView();		
		// Parsed as an integer number of pixels for the title bar height; a missing or empty extra
		// keeps the layout height.
		String heigh = intent.getStringExtra("heigh");
		if (!TextUtils.isEmpty(heigh)) {
			// The title's parent must be a RelativeLayout for this cast to hold.
			RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) title
					.getLayoutParams();
			Log.e("heigh", "inten_heigh = " + heigh);
			// A value that is not an integer string throws NumberFormatException here, which
			// onCreate does not catch.
			params.height =  Integer.valueOf(heigh);
			title.setLayoutParams(params);
		}
		IntentFilter iFilter = new IntentFilter();
		mReceiver = new SDKReceiver();
		// This registration has to stay, because onDestroy unregisters mReceiver, and
		// unregistering a receiver that was never registered throws IllegalArgumentException.
		registerReceiver(mReceiver, iFilter);		
		// Must run after initView, since every listener is attached to a field that initView
		// filled.
		initEvent();	
		registerMessageReceiver();
	}
	
	public void registerMessageReceiver() {
		// This replaces the instance created at field initialisation; onDestroy unregisters this
		// one.
		mMessageReceiver = new MessageReceiver();
		IntentFilter filter = new IntentFilter();
		// For ordered broadcasts, a higher priority receives the intent earlier.
		filter.setPriority(1000);
		filter.addAction(MESSAGE_RECEIVED_ACTION);
		registerReceiver(mMessageReceiver, filter);
	}
	
	
	private void initView(){
		mSize = (LinearLayout) findViewById(R.id.size_layout);
		mTransformation = (LinearLayout) findViewById(R.id.transformation_layout);
		mMagnifier = (LinearLayout) findViewById(R.id.magnifier_layout);
		mSounddisc = (LinearLayout) findViewById(R.id.sounddisc_layout);
		mtimer = (LinearLayout) findViewById(R.id.timer_layout);
		title = (RelativeLayout) findViewById(R.id.title);
		//top
		back = (RelativeLayout) findViewById(R.id.rl_back);
		mBtncompass = (LinearLayout) findViewById(R.id.compass_layout);
		mBtnGrid = (LinearLayout) findViewById(R.id.gradienter_layout);
		mBtnThermomter = (LinearLayout) findViewById(R.id.temperature_layout);
		mBtnRuler = (LinearLayout) findViewById(R.id.ruler_layout);
		mBtnProtractor = (LinearLayout) findViewById(R.id.protractor_layout);
		mBtnDitance = (LinearLayout) findViewById(R.id.distance_layout);
		mBtnLongitude = (LinearLayout) findViewById(R.id.longitude_layout);
		mBtnSpeed = (LinearLayout) findViewById(R.id.speed_layout);
		mPlummet = (LinearLayout) findViewById(R.id.plummet_layout);
		mWarning = (LinearLayout) findViewById(R.id.warning_layout);
		mBtnFlashligt = (LinearLayout) findViewById(R.id.btn_flashligt);		
	}
	
	/**
	 * Attaches one click listener per tool entry; the back row and the popup get their own
	 * listeners.
	 */
	private void initEvent() {
		mBtnProtractor.setOnClickListener(new MainActivity$1(this));
		//手电筒
		mBtnFlashligt.setOnClickListener(new MainActivity$2(this));
		//单位变化
		mTransformation.setOnClickListener(new MainActivity$3(this));
		//大小
		mSize.setOnClickListener(new MainActivity$4(this));
		//警告牌
		mWarning.setOnClickListener(new MainActivity$5(this));
		//指南针
		mBtncompass.setOnClickListener(new MainActivity$6(this));
		//水平仪
		mBtnGrid.setOnClickListener(new MainActivity$7(this));
		//温度计
		mBtnThermomter.setOnClickListener(new MainActivity$8(this));
		//卷尺
		mBtnRuler.setOnClickListener(new MainActivity$9(this));
		mBtnDitance.setOnClickListener(new MainActivity$10(this));
		//经纬度
		mBtnLongitude.setOnClickListener(new MainActivity$11(this));
		//测速
		mBtnSpeed.setOnClickListener(new MainActivity$12(this));
		mPlummet.setOnClickListener(new MainActivity$13(this));
		back.setOnClickListener(new MainActivity$14(this));
		
		mtimer.setOnClickListener(new MainActivity$15(this));
		
		mSounddisc.setOnClickListener(new MainActivity$16(this));
		
		mMagnifier.setOnClickListener(new MainActivity$17(this));
	}
	
	//popuwindow
	private void initPopuptWindow() {
		//实例化填充布局器，获取view
		View popupWindow_view=getLayoutInflater().inflate(R.layout.more, null, false);
		//实例化popuWindow
		mPopupWindow=new PopupWindow(popupWindow_view,180,180,true);
		Button pro=(Button) popupWindow_view.findViewById(R.id.protactor);
		//popupWIndow的动画
		mPopupWindow.setAnimationStyle(com.zenrilix.R.style.AppBaseTheme);
		// A non-null background lets a touch outside the focusable popup dismiss it.
		mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
	
		pro.setOnClickListener(new MainActivity$18(this));
		
		//设置触摸监听
		popupWindow_view.setOnTouchListener(new MainActivity$19(this));

	}
	//dialog对话框
	public class MyDialog extends Dialog{
		Button btn;
		InputEditText mEditText;
		Context context;
		Map<String, String> map;

		static {
			fixHelper.fixfunc(new int[]{5989, 5990, 5991});
		}

		public MyDialog(Context context) {
			super(context);
		}
		
		public MyDialog(Context context,int themeResId){
			super(context,themeResId);
		}
		
		/**
		 * No Java body; both constructors only pass their arguments to Dialog.
		 */
		@Override
		protected native void onCreate(Bundle savedInstanceState);
	}
	
	/**
	 * Posts params form-encoded to strUrlPath; returns "OK" only for HTTP 200, and "" for any
	 * other status or an IOException.
	 */
	public static String submitPostData(String strUrlPath,
			Map<String, String> params, String encode) {

		// Content-Length below is this byte count, not the character count, so both must come from
		// the same array.
		byte[] data = getRequestData(params, encode).toString().getBytes();
		HttpURLConnection httpURLConnection = null;
		try {
			URL url = new URL(strUrlPath);
			httpURLConnection = (HttpURLConnection) url
					.openConnection();
			// 3000 ms applies to connecting only.
			httpURLConnection.setConnectTimeout(3000); // 设置连接超时时间
			httpURLConnection.setDoInput(true); 
			httpURLConnection.setDoOutput(true); // 打开输出流 以便向服务器提交数据
			httpURLConnection.setRequestMethod("POST"); // 设置以Post方式提交数据
			httpURLConnection.setUseCaches(false); // 使用Post方式不能使用缓存
			httpURLConnection.setRequestProperty("Content-Type",
					"application/x-www-form-urlencoded");
			httpURLConnection.setRequestProperty("Content-Length",
					String.valueOf(data.length));
			// 获得输出流，向服务器写入数据
			OutputStream outputStream = httpURLConnection.getOutputStream();
			outputStream.write(data);
			outputStream.close();
			int response = httpURLConnection.getResponseCode(); // 获得服务器的响应码
			if (response == HttpURLConnection.HTTP_OK){
				httpURLConnection.getInputStream().close();
				return "OK";
			}
		}catch (IOException e){
			e.printStackTrace();
		} finally {
			if (httpURLConnection != null) {
				httpURLConnection.disconnect();
			}
		}
		return "";
	}
	
	/**
	 * Builds key=value pairs joined by "&", with only the values URL-encoded; for example {a:"1
	 * 2", b:"x"} gives "a=1+2&b=x", in the map's iteration order.
	 */
	public static StringBuffer getRequestData(Map<String, String> params,
			String encode){
		StringBuffer stringBuffer = new StringBuffer(); // 存储封装好的请求体信息
		try{
			for (Map.Entry<String, String> entry : params.entrySet()){
				stringBuffer.append(entry.getKey()).append("=")
				.append(URLEncoder.encode(entry.getValue(), encode))
				.append("&");
			}
			// Drops the trailing "&". With an empty map the index is -1; the resulting exception
			// is caught and an empty buffer is returned.
			stringBuffer.deleteCharAt(stringBuffer.length() - 1);
		}catch (Exception e){
			e.printStackTrace();
		}
		return stringBuffer;
	}
	
	@Override
	protected void onResume() {
		// The flag is set before the superclass runs, so code that runs during resume already sees
		// true.
		isForeground = true;
		super.onResume();
	}

	@Override
	protected void onPause() {
		isForeground = false;
		super.onPause();
	}
	public class SDKReceiver extends BroadcastReceiver{
		@Override
		public void onReceive(Context context, Intent intent){
			String s = intent.getAction();
		}
	}
	
	@Override
	protected void onDestroy() {
		// Both receivers were registered in onCreate and must be unregistered exactly once, here.
		unregisterReceiver(mMessageReceiver); //注销广播
		unregisterReceiver(mReceiver);
		super.onDestroy();
	}
	
	//for receive customer msg from jpush server
	public class MessageReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			// Only MESSAGE_RECEIVED_ACTION is handled; any other action is ignored.
			if (MESSAGE_RECEIVED_ACTION.equals(intent.getAction())) {
				String messge = intent.getStringExtra(KEY_MESSAGE);
				String extras = intent.getStringExtra(KEY_EXTRAS);
				StringBuilder showMsg = new StringBuilder();
				showMsg.append(KEY_MESSAGE + " : " + messge + "\n");
				if (!JPushleUtil.isEmpty(extras)) {
					showMsg.append(KEY_EXTRAS + " : " + extras + "\n");
				}
			}
		}
	}

}
