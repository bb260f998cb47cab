/*
 * Runs the collect and follow actions of a post's drop-down menu. Each of the four action methods
 * posts the signed-in user's access_token and login, plus either the post id or the author's name,
 * to a server path on a new thread. It then hands the raw reply to handler under its own what
 * code: 2 uncollect, 3 collect, 4 unfollow and 5 follow. The handler parses the reply as JSON.
 * When its data field equals ok, ignoring case, it relabels the matching button and sets the
 * static iscang or isguan flag on Load_ZW_Shai; otherwise it toasts a failure. The buttons come
 * from the first constructor or from addview(), and must be set before any reply arrives, because
 * the handler writes to them.
 */
package com.alnetec.shaishai.detail;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.easemob.chatuidemo.DemoApplication;
import com.renrizo.HttpUtil.HttpUtil;
import com.renrizo.activity.R;
import com.alnetec.util.Path;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class Xiala_Menue {
	private Context context;
	/**
	 * Sent as shai_id by both collect calls.
	 */
	private String shai_id;
	private Button shoucang,guanzhu;
   /**
    * Sent as to_username by both follow calls, so following targets the post's author by name.
    */
   private String shai_username;

   public Xiala_Menue(Context context,String shai_username,String shai_id,Button guanzhu,Button shoucang){
	   this.context=context;
	   this.shai_username=shai_username;
	   this.shai_id=shai_id;
	   this.guanzhu=guanzhu;
	   this.shoucang=shoucang;
   }

   /** The menu of the post Load_ZW_Shai holds; its buttons come with addview(). */
   public Xiala_Menue(Context context){
	   // Copies the static Load_ZW_Shai values once, so later changes there do not reach this
	   // menu; both buttons stay null until addview() runs.
	   this(context, Load_ZW_Shai.shai_username, Load_ZW_Shai.shai_id, null, null);
   }

   /** The menu's view: follow, collect, chat, report and cancel. */
   public View addview(){
	   // The view is inflated without a parent, so the caller places it. Rebinding both button
	   // fields here makes later replies update the buttons of this view.
	   View view = View.inflate(context, R.layout.shaishai_xiala_menu, null);
	   guanzhu = (Button) view.findViewById(R.id.xiala_guan);
	   shoucang = (Button) view.findViewById(R.id.xiala_cang);
	   return view;
   }
			
	//取消收藏
 public void cancelcang(){
	   new Thread(new Runnable() {
		
		public void run() {
			URL url=null;
				try {
					// A malformed path is only printed, and url stays null for the post below.
					url = new URL(Path.deletecang);
				} catch (MalformedURLException e) {
					e.printStackTrace();
				}
				Map<String,String> map=new HashMap<String, String>();
				map.put("access_token", DemoApplication.getInstance().getToken());
				map.put("login", DemoApplication.getInstance().getUserName());
				map.put("shai_id", shai_id);
			// A blocking network call, which is why it runs on this worker thread; the reply
			// string reaches the handler unparsed under what 2.
			String  deletecang = HttpUtil.submitPostData(map, "utf-8", url);
			Log.e("", "取消收藏"+deletecang);
			Message msg=new Message();
			msg.what=2;
			msg.obj=deletecang;
			handler.sendMessage(msg);
		}
	}).start();

  }

 //添加收藏
 public void addcang(){
	 new Thread(new Runnable() {

			public void run() {
				URL url=null;
				try {
					url = new URL(Path.addcang);
				} catch (MalformedURLException e) {
					e.printStackTrace();
				}
				Map<String,String> map=new HashMap<String, String>();
				map.put("access_token", DemoApplication.getInstance().getToken());
				map.put("login", DemoApplication.getInstance().getUserName());
				map.put("shai_id", shai_id);
				// Same flow as cancelcang, but the reply goes out under what 3.
				String  addcang = HttpUtil.submitPostData(map, "utf-8", url);
				Log.e("", "添加收藏"+addcang);
				Message msg=new Message();
				msg.what=3;
				msg.obj=addcang;
				handler.sendMessage(msg);

			}
		}).start();

 }
//添加关注
 public void add_guan(){
	 new Thread(new Runnable() {

			@Override
			public void run() {
				URL url=null;
				try {
					url = new URL(Path.follow);

				} catch (MalformedURLException e) {
					e.printStackTrace();
				}
				Map<String,String> map=new HashMap<String, String>();
				map.put("access_token", DemoApplication.getInstance().getToken());
				map.put("login", DemoApplication.getInstance().getUserName());
				map.put("to_username", shai_username);

				String httpString = HttpUtil.submitPostData(map, "utf-8", url);
				Log.e("关注", "httpString"+httpString);
				Message msg=new Message();
				// Follow replies use what 5, and unfollow replies use what 4.
				msg.what=5;
				msg.obj=httpString;
				handler.sendMessage(msg);

			}
			
		}).start();
 }
 //删除关注
 public void cancel_guan(){

		new Thread(new Runnable() {

			@Override
			public void run() {
				URL url = null;
				try {
					url = new URL(Path.deletefollow);
				} catch (MalformedURLException e) {
					e.printStackTrace();
				}
				Map<String, String> map = new HashMap<String, String>();
				map.put("access_token", DemoApplication.getInstance().getToken());
				map.put("login", DemoApplication.getInstance().getUserName());
				map.put("to_username", shai_username);

				String httpString = HttpUtil.submitPostData(map, "utf-8", url);
				Log.e("cancel", "httpString"+httpString);
				Message msg=new Message();
				msg.what=4;
				msg.obj=httpString;
				handler.sendMessage(msg);
			}
		}).start();
 }
 
 /**
  * Built with the no-argument constructor, so it delivers on the Looper of the thread that creates
  * this object; creating it on the main thread lets handleMessage touch views and show toasts.
  */
 public Handler handler=new Handler(){

	 @Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 2:
			String deletecang=(String) msg.obj;
				try {
					JSONObject jo=new JSONObject(deletecang);
					String string = jo.getString("data");
					// Only a data value of ok, in any case, counts as success. For example,
					// {"data":"OK"} succeeds, {"data":"fail"} toasts a failure, and a reply
					// without data throws JSONException and toasts the same failure.
					if (string.equalsIgnoreCase("ok")) {
						shoucang.setText("收藏");
						// A static flag shared with Load_ZW_Shai, so the post screen sees the new
						// collect state.
						Load_ZW_Shai.iscang = false;
						Toast.makeText(context, "已取消收藏", Toast.LENGTH_SHORT).show();
					}else {
						Toast.makeText(context, "取消失败", Toast.LENGTH_SHORT).show();
					}
				} catch (JSONException e) {
					Toast.makeText(context, "取消失败", Toast.LENGTH_SHORT).show();
					e.printStackTrace();
				}
			break;
			case 3://添加收藏
				String addcang=(String) msg.obj;
				try {
					JSONObject jo=new JSONObject(addcang);
					String string = jo.getString("data");
					if (string.equalsIgnoreCase("ok")) {
						shoucang.setText("已收藏");
						Load_ZW_Shai.iscang = true;
						Toast.makeText(context, "已收藏", Toast.LENGTH_SHORT).show();
					}else {
						Toast.makeText(context, "收藏失败", Toast.LENGTH_SHORT).show();
					}
				} catch (JSONException e) {
					Toast.makeText(context, "收藏失败", Toast.LENGTH_SHORT).show();
					e.printStackTrace();
				}
				break;
			case 4:
				String  cancel_fo=(String) msg.obj;
				try {
					JSONObject jo=new JSONObject(cancel_fo);
					String string = jo.getString("data");
					Log.e("fdsa", "ok:"+string);
					if (string.equalsIgnoreCase("ok")) {
						guanzhu.setText("关注");
						// Follow state is shared the same way, through Load_ZW_Shai.isguan.
						Load_ZW_Shai.isguan = false;
						Toast.makeText(context, "已取消关注", Toast.LENGTH_SHORT).show();
					}else {
						Toast.makeText(context, "取消失败", Toast.LENGTH_SHORT).show();
					}
				} catch (JSONException e) {
					Toast.makeText(context, "取消失败", Toast.LENGTH_SHORT).show();
					e.printStackTrace();
				}
				break;
				case 5:
					String add=(String) msg.obj;
					try {
						JSONObject jo=new JSONObject(add);
						String string = jo.getString("data");
						if (string.equalsIgnoreCase("ok")) {
							guanzhu.setText("已关注");
							Load_ZW_Shai.isguan = true;
							Toast.makeText(context, "已关注", Toast.LENGTH_SHORT).show();
						}else {
							Toast.makeText(context, "关注失败", Toast.LENGTH_SHORT).show();
						}
					} catch (JSONException e) {
						Toast.makeText(context, "关注失败", Toast.LENGTH_SHORT).show();
						e.printStackTrace();
					}
					break;
		default:
			break;
		}
	}
 };

}
