/*
 * Screen for forwarding a shared post. onCreate reads the original post's fields from a six-entry
 * string list in the intent, builds the views, then wires clicks and starts a load on a background
 * thread. It registers a broadcast receiver in onCreate and unregisters it in onDestroy. Tapping
 * send checks that the typed text is not blank. It then passes the post's fields and the typed
 * text to the forwarding helper in the detail package, which submits the forward. Tapping the exit
 * icon or the title closes the screen.
 */
package com.alnetec.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.easemob.chatuidemo.activity.BaseActivity;
import com.renrizo.activity.R;
import com.alnetec.avtivity.bean.SaisaiBean;
import com.alnetec.shaishai.detail.SSD_2_adapter;
import com.alnetec.ui.XListView;
import com.alnetec.util.DateUtil;

import java.util.ArrayList;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;

public class ShaiShaiZhuanfa extends BaseActivity  implements View.OnClickListener {
	
	private LinearLayout shaishai_comment_title;
	private Context context;//你妹，写了不用。
	private XListView pin_listview;
	private EditText et_content;
	private String et_text;
	private ImageView reset;
	private Button send;
	
	private int start = 0;//第一页
	private int skipt = 10;//每页10条
	private boolean isFlushing = false;//是否在更新
	private boolean isMore = false;

	
	
	private SaisaiBean saisaiBean;
	private SSD_2_adapter adapter;
	private ArrayList<SaisaiBean> listsb = new ArrayList<SaisaiBean>();
	
	/**
	 * Strinid, shai_username, nick, message, imgs and type are filled from the intent list in
	 * onCreate. builder holds imgs flattened to a comma-separated string.
	 */
	private String shaishaiId,username,shai_username,nick,message,imgs,Strinid,type,editstr,builder;
	protected String latitude;
	protected String longitude;
	protected String addrStr;
	/**
	 * Reset to the current time in milliseconds at the start of every loadzhuan call.
	 */
	private long Now_time;

	@Override
	protected void onCreate(Bundle arg0) {
		super.onCreate(arg0);
		setTopBackground();
		setContentView(R.layout.shaishai_zhuanfa);
		
		
		// The intent must carry a "zhuan_list" with at least six entries in this fixed order: id,
		// user name, nick, message, image JSON array text, type. Fewer entries make get throw
		// IndexOutOfBoundsException.
		Bundle bundle = this.getIntent().getExtras(); 
		ArrayList<String> str_list=bundle.getStringArrayList("zhuan_list");
		Strinid = str_list.get(0);
		shai_username = str_list.get(1);
		nick = str_list.get(2);
		message = str_list.get(3);
		imgs = str_list.get(4);
		type = str_list.get(5);
		
		// For example, imgs ["a.jpg","b.jpg"] becomes "a.jpg,b.jpg".
		builder = getsubImage(imgs);
		
		ShaiShaiLocationActivity bdlocation = new ShaiShaiLocationActivity(this);
		
		//注册一个广播
		registerReceiver( receiver, new IntentFilter("com.alnetec.fdj") );
		// initView must run before initData and setRefreshTime, because both use pin_listview,
		// send and reset, which initView looks up. Swapping the order gives a
		// NullPointerException.
		initView();
		initData();
		// Stamps the list header with the current time, formatted by DateUtil.
		pin_listview.setRefreshTime(DateUtil.getSimpleDateFormat().format(new Date()));
		
	}

	private void initData() {
		// The first load always starts at offset 0.
		loadzhuan(0);
		//点击更新和加载更多
		pin_listview.setXListViewListener(new XListView.IXListViewListener() {
			
			@Override
			public void onRefresh() {
			}
			
			@Override
			public void onLoadMore() {
				
			}
		});
		
		// Both views route to onClick in this activity, which dispatches on view id.
		send.setOnClickListener(this);
		reset.setOnClickListener(this);
		
		
		
	}

	private void initView() {
		shaishai_comment_title=(LinearLayout) findViewById(R.id.shaishai_comment_title);
		shaishai_comment_title.setOnClickListener(this);
		et_content=(EditText) findViewById(R.id.shaishai_comment_edittext);
		reset=(ImageView ) findViewById(R.id.shaishai_comment_exit);
		
		send=(Button) findViewById(R.id.shaishai_comment_send);
		// The adapter reads listsb, the same list instance this activity holds, so rows come from
		// whatever listsb contains.
		adapter = new SSD_2_adapter(ShaiShaiZhuanfa.this, listsb, false, true, false);
		
		pin_listview = (XListView) this.findViewById(R.id.pin_listview);
		pin_listview.setPullRefreshEnable(true);
		pin_listview.setAdapter(adapter);
	}
	
    /**
     * 把image的JSON数组拼接成逗号分隔的字符串
     */
	private String getsubImage(String imgs) {
		// Joins the array elements with commas. The last element gets no trailing comma, so
		// ["x","y","z"] becomes "x,y,z" and a one-element array gives just that element.
		StringBuilder sb = new StringBuilder();
		try {
			JSONArray jsonImage = new JSONArray(imgs);
			for(int i = 0;i<jsonImage.length();i++){
				String jssb = jsonImage.get(i).toString();
				if(i!=jsonImage.length()-1){
					sb.append(jssb).append(","); 
				}else{
					sb.append(jssb);
				}
				
			}
			Log.e("aa", "sb:"+sb.toString());
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return sb.toString();
	}
	
    /**
     * 提交转发：交给详情的转发助手，它等到定位后在线程里提交。
     */
	public void mytesk() {
		// Passes the raw image JSON (imgs), not the joined builder string. Argument order: post
		// id, original message, typed text, images, nick, original poster's user name.
		new com.alnetec.shaishai.detail.ShaiShaiZhuanfa(this, Strinid, message, et_text, imgs, nick, shai_username).mytesk();
	}
	
	/**
	 * 开启线程加载转发列表。
	 */
	private void loadzhuan(final int start) {
		Now_time=System.currentTimeMillis();
		new Thread( new Runnable() {
			private String data1;
			@Override
			public void run() {
		
			}

		}).start();
	
	
	}
	
	
	/**
	 * Sends a broadcast on action "com.qlf.broadcastreceive4niaobi", with the given number as the
	 * int extra "count".
	 */
	private void showNB(int honey) {
    	Intent in =new Intent();
        in.putExtra("count", honey);
    	in.setAction("com.qlf.broadcastreceive4niaobi");
    	sendBroadcast(in);
	}

	
	/**
	 * Registered for action "com.alnetec.fdj" in onCreate and unregistered in onDestroy; the two
	 * calls must stay paired.
	 */
	private BroadcastReceiver receiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context arg0, Intent arg1) {
			return;	
		}
	};

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// unregisterReceiver throws IllegalArgumentException if onCreate failed before the
		// receiver was registered.
		unregisterReceiver(receiver);
	}
	/**
	 * 收到消息时刷新数据。
	 */
	private Handler handler = new Handler(){
     public void handleMessage(Message msg){
     }
     
	};
	
	
	@Override
	public void onClick(View v) {
		switch(v.getId()){
		// No break here: the exit icon falls through to the title case, so both close the screen.
		case R.id.shaishai_comment_exit:
		case R.id.shaishai_comment_title:
			ShaiShaiZhuanfa.this.finish();
			break;
		case R.id.shaishai_comment_send: 
    	    // et_text keeps the untrimmed text. Only the check uses trim, so "   " is rejected but
    	    // " hi " is forwarded with its spaces.
    	    et_text=et_content.getText().toString();
    	    if (TextUtils.isEmpty(et_content.getText().toString().trim())) {
    			Toast.makeText(this, "转发内容不能为空！", Toast.LENGTH_SHORT).show();
    		}else{
    			mytesk();
    		}
			break;
		}
		
	}
	
	
}
