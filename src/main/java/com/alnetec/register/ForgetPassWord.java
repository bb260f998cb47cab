/*
 * Lets the current user set a new password and then sends them back to the login screen. The
 * confirm listener checks the new password on the UI thread, copies both fields into the activity
 * and starts a worker thread. That thread posts the new password, the login name and a hashed
 * scode to the reset URL. The reply comes back through the activity's Handler. The listener, the
 * thread and the Handler share the fields dialog, newpwd and handler, so newpwd must be set before
 * the thread starts.
 */
package com.alnetec.register;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputType;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnFocusChangeListener;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.easemob.chatuidemo.DemoApplication;
import com.easemob.chatuidemo.activity.BaseActivity;
import com.renrizo.HttpUtil.HttpUtil;
import com.renrizo.activity.R;
import com.alnetec.activity.HXLoginActivity;
import com.alnetec.util.Path;
import com.alnetec.util.SHA256Util;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

public class ForgetPassWord extends BaseActivity {

	private EditText old_pwd,new_pwd;

	private CheckBox ishowpwd;

	private LinearLayout back;

	private Button btn_sure;

	private String oldpwd;
	
 private View view1,view2; 
	
	/**
	 * The Handler is created while the activity is constructed, so it is bound to the main
	 * thread's looper and handleMessage can touch views. Message 1 carries the server reply text;
	 * message 9 means the POST returned an empty string.
	 */
	Handler handler = new Handler(){
		public void handleMessage(android.os.Message msg) {
			switch (msg.what) {
			case 1:
				dialog.dismiss();
				String str = (String) msg.obj;
				try {
					JSONObject jsonObject = new JSONObject(str);
					// The reply must be JSON whose "resutl" field equals "success". A missing
					// field makes getString throw into the catch, which shows the same failure
					// toast as any other value.
					if ("success".equals(jsonObject.getString("resutl"))) {
						DemoApplication.getInstance().setPassword(newpwd);
						SharedPreferences settings = getSharedPreferences(
								"ACCESS_TOKEN", MODE_PRIVATE);
						// Clearing the whole ACCESS_TOKEN file removes every entry saved there,
						// not just one key, before the login screen is opened.
						settings.edit().clear().commit();
						
						DemoApplication.getInstance().exitActity();
						Intent intent = new Intent(ForgetPassWord.this,
								HXLoginActivity.class);
						startActivity(intent);
						finish();
					} else {
						Toast("密码重置失败");
					}
				} catch (JSONException e) {
					e.printStackTrace();
					Toast("密码重置失败");
				}
				break;
			case 9:
				dialog.dismiss();
				Toast("密码重置失败");
				// On an empty reply both fields are cleared so the user types them again.
				old_pwd.setText("");
				new_pwd.setText("");
				break;
			default:
				break;
			}
		};
	};
	/**
	 * A new dialog is created on every confirm click, and the Handler and the worker thread
	 * dismiss whichever instance is current.
	 */
	private ProgressDialog dialog;

	/**
	 * SureClickListener sets this just before the reset thread starts; the thread and
	 * handleMessage read it.
	 */
	String newpwd;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		DemoApplication.getInstance().AddActivity(this);
		setTopBackground();
		setContentView(R.layout.resetpwd);
		initview();
		setAction();
	}

	private void initview() {
		old_pwd = (EditText) findViewById(R.id.old_pwd);
		new_pwd = (EditText) findViewById(R.id.new_pwd);

		btn_sure = (Button) findViewById(R.id.sure);
		ishowpwd = (CheckBox) findViewById(R.id.isshowpwd);
		back = (LinearLayout) findViewById(R.id.back);
		view1 = findViewById(R.id.resetpwd_view1);
		view2 = findViewById(R.id.resetpwd_view2);
	}

	private void setAction() {
		btn_sure.setOnClickListener(new SureClickListener(this));
		ishowpwd
				.setOnCheckedChangeListener(new OnCheckedChangeListener() {

					@Override
					public void onCheckedChanged(CompoundButton buttonView,
							boolean isChecked) {
						if (isChecked) {
							// When checked, both fields show plain text; unchecking switches both
							// back to input type 129.
							old_pwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
							new_pwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
						} else {
							old_pwd.setInputType(129);
							new_pwd.setInputType(129);
						}
					}
				});
		
		back.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		
		old_pwd.setOnFocusChangeListener(new OnFocusChangeListener() {
			
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				// The focused field's underline view gets log_edit_back and the unfocused one gets
				// log_edit_white; the new-password field below does the same with view2.
				if(hasFocus){
					view1.setBackgroundResource(R.drawable.log_edit_back
							);
				}else{
					view1.setBackgroundResource(R.drawable.log_edit_white);
				}
			}
		});
		
		new_pwd.setOnFocusChangeListener(new OnFocusChangeListener() {
			
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if(hasFocus){
					view2.setBackgroundResource(R.drawable.log_edit_back
							);
				}else{
					view2.setBackgroundResource(R.drawable.log_edit_white);
				}
			}
		});
	}

	final void Toast(String str) {
		Toast.makeText(this, str, Toast.LENGTH_SHORT).show();
	}

	/**
	 * Validates the new password on the UI thread and, if it passes, stores both fields in the
	 * activity and starts ResetPasswordThread.
	 */
	static class SureClickListener implements OnClickListener {
		final ForgetPassWord activity;
		SureClickListener(ForgetPassWord activity) {
			this.activity = activity;
		}

		@Override
		public void onClick(View v) {
			// The subclass consumes the back key, and setCanceledOnTouchOutside(false) follows, so
			// neither back nor an outside touch closes the dialog while the request runs.
			activity.dialog = new ProgressDialog(activity) {

				public boolean onKeyDown(int keyCode, KeyEvent event) {
					switch (keyCode) {
					case KeyEvent.KEYCODE_BACK:// 如果按下的是回退键
						return true; // 直接消费掉,不传递给Activity
					default:
						return false;
					}
				}
			};
			activity.dialog.setMessage("正在提交请求...");
			activity.dialog.setCanceledOnTouchOutside(false);
			activity.dialog.show();
			// The dialog is already showing here, so each early return must dismiss it. Input made
			// only of spaces counts as empty after trim.
			if ("".equals(activity.new_pwd.getText().toString()
					.trim())) {
				activity.dialog.dismiss();
				activity.Toast("请输入新密码");
				return;
			}
			/**
			 * 1.密码为空判断 2.密码是否含有非法字符
			 */

			byte[] pwdstr = null;// 获取输入密码判断是否合法
			try {
				// Java always supports UTF-8, so the catch does not run in practice and pwdstr is
				// set before the loop.
				pwdstr = activity.new_pwd.getText().toString().trim()
						.getBytes("UTF-8");
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
			// Java bytes are signed, so every byte of a multi-byte UTF-8 character is negative and
			// fails; only printable ASCII 33 to 126 passes. For example, "ab~1" passes, "a b"
			// fails on the space (32), and "é" fails on its first byte 0xC3 (-61).
			for (byte b : pwdstr) {
				if (b < 33 || b > 126) {
					activity.dialog.dismiss();
					activity.Toast("密码中含有非法字符，请重新输入");
					return;
				}
			}
			// Both values are stored before start(); start() makes these writes visible to the new
			// thread.
			activity.oldpwd = activity.old_pwd.getText().toString().trim();
			activity.newpwd = activity.new_pwd.getText().toString().trim();
			new ResetPasswordThread(this).start();
		}

		static class ResetPasswordThread extends Thread {

			final SureClickListener listener;

			ResetPasswordThread(SureClickListener listener) {
				this.listener = listener;
			}

			@Override
			public void run() {
				URL resetpassword;
				try {
					// Any exception here, including a user name shorter than 8 characters, ends in
					// the catch below with the network-failure toast.
					resetpassword = new URL(Path.resetpassword);
					Map<String, String> datas = new HashMap<String, String>();

					datas.put("login", DemoApplication.getInstance().getUserName());
					datas.put("password", listener.activity.newpwd);
					// substring(3, 8) takes the five characters at indexes 3 to 7, so "abcdefghij"
					// gives "defgh", which is then hashed into scode.
					String str = DemoApplication.getInstance().getUserName()
							.substring(3, 8);
					String scode = SHA256Util.Encrypt(str, "SHA-256");
					datas.put("scode", scode);
					Log.i("scode", scode);
					String str2 = HttpUtil.submitPostData(datas, "utf-8",
							resetpassword);
					Log.i("str", str2);
					// An empty reply is reported as message 9. Anything else goes to handleMessage
					// as message 1 for JSON parsing.
					if ("".equals(str2)) {
						
						listener.activity.handler.sendEmptyMessage(9);
					} else {
						Message message = Message.obtain();
						message.what = 1;
						message.obj = str2;
						listener.activity.handler.sendMessage(message);
					}
				} catch (Exception e) {
					// This runs on the worker thread, so dismissing the dialog and showing the
					// toast are posted to the UI thread.
					final ForgetPassWord activity = listener.activity;
					// Toast 只能在主线程显示
					activity.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							if (activity.dialog != null) {
								activity.dialog.dismiss();
							}
							activity.Toast("密码重置失败,网络不可用");
						}
					});
				}
			}
		}
	}
	
	   /**
	    * Back opens HXLoginActivity and closes this screen. Returning true for every key code
	    * means no key event reaches the default handling in super.
	    */
	   @Override
	    public boolean onKeyDown(int keyCode, KeyEvent event) {
	        // 点击返回键时执行
	        if (keyCode == KeyEvent.KEYCODE_BACK) {
	        	 Intent intent=new Intent(this,HXLoginActivity.class);
	 			 startActivity(intent);
	 			 finish();
	        }
	        return true;
	    }
}
