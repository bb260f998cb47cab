/*
 * Handles the two replies of the login flow. Code 1 carries the sign-in response. A status of 200
 * shows the progress dialog, stores the returned user name, the entered number and the access
 * token in the application, and requests the profile. Any other status shows a wrong-credentials
 * toast. Code 101 carries the profile query result. Its first array entry fills the application's
 * profile fields, then contact nicks are loaded and the chat login starts.
 */
package com.alnetec.activity;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import com.easemob.chat.EMChatManager;
import com.easemob.chatuidemo.DemoApplication;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class LoginResultHandler extends Handler {
	final HXLoginActivity activity;
	LoginResultHandler(final HXLoginActivity activity) {
		this.activity = activity;
		}

	public void handleMessage(final Message msg) {
		switch (msg.what) {
		// 获取查询数据
		case 1:
			// 如果登陆成功，获取已经得到的用户信息
			try {
				// 查询获得查数据   
				String str = msg.obj.toString();
				// 查询获得对象 反序列化
				JSONObject jsonObject = new JSONObject(str);
				String error = jsonObject.getString("status");
				// A status that is not a number throws NumberFormatException. That exception, like
				// a JSONException, is only printed, so no toast is shown.
				int Status = Integer.parseInt(error);

				if (Status == 200) {
					// 显示提示窗
					activity.progressShow = true;
					activity.pd = new ProgressDialog(activity, 3);
					activity.pd.setCanceledOnTouchOutside(false);
					activity.pd.setOnCancelListener(new DialogInterface.OnCancelListener() {
						@Override
						public void onCancel(DialogInterface dialog) {
							// Clearing this flag makes LoginCallBack stop before it loads contacts
							// or opens the main screen.
							activity.progressShow = false;
						}
					});
					activity.pd.setMessage("正在登录...");
					activity.pd.show();
					
					// 定义一个 data 字符

					String strdata = jsonObject.getString("data");

					// 反序列化 data
					JSONObject jsonuser = new JSONObject(strdata);
					// 项环信登录   username字段
					activity.username = jsonuser.getString("username");
					// 通过JsonObject对象将username 属性赋值给user 字符串 环信ID
					// 将环信ID 赋值 DemoApplication.getInstance().setHXId()
					DemoApplication.getInstance().setHXId(activity.username);
					DemoApplication.getInstance().setUserName(activity.currentUsername);
					// access_token 令牌
					DemoApplication.getInstance().setToken(jsonuser.getString("access_token"));
					// 获取用户信息(查询)
					activity.getUserinfo();
				} else {
					Toast.makeText(activity, "用户名或者密码错误", Toast.LENGTH_LONG).show();
					// Leaves the switch at once, skipping the log line after the try block.
					break;
				}
			} catch (NumberFormatException e1) {
				e1.printStackTrace();
			} catch (JSONException e) {
				e.printStackTrace();
			}
			Log.d("HXLoginActivity", "EMChatManager.getInstance():" + EMChatManager.getInstance());
			break;

		// 处理用户信息
		case 101:
			// 处理从网络获取的数据
			try {

				// 获取查询来的数据
				String jsonresult = msg.obj.toString();

				// 反序列化成json对象
				JSONArray array = new JSONArray(jsonresult);

				// Only the first element is used; an empty array throws JSONException and takes
				// the failure branch below.
				JSONObject object = array.getJSONObject(0);
				// 获取查询来的 NiNick 昵称

				final String nink = object.getString("nick");
				// 用户名
				final String hxid = object.getString("username");
				// 用户头像
				String photo = object.getString("photo");
				String sex = object.getString("sex");
				String birthday = object.getString("birthday");
				String address = object.getString("address");
				String hobbies = object.getString("hobbies");
				// 存储的是nick
				DemoApplication.getInstance().setNickname(nink);
				// 存储头像
				DemoApplication.getInstance().setPhoto(photo);
				DemoApplication.getInstance().setSex(sex);
				DemoApplication.getInstance().setBrithday(birthday);
				DemoApplication.getInstance().setAddress(address);
				DemoApplication.getInstance().setHobbis(hobbies);
				// 获得用户名
				DemoApplication.getInstance().setHXId(hxid);
				activity.runOnUiThread(new Runnable() {
					public void run() {
						SelectContanctNcik nicks =new SelectContanctNcik(activity.getApplicationContext());
						nicks.mytest();	
					}
				});
				activity.Loginhuanxin();
				Log.d("数据查询成功", "");

			} catch (JSONException e) {
				Log.e("异常", "");
				e.printStackTrace();
				// Closes the dialog opened on code 1 before the failure toast is shown.
				if (activity.pd != null) {
					activity.pd.dismiss();
				}
				Toast.makeText(activity, "获取用户信息失败", Toast.LENGTH_LONG).show();
			}
		}
	}
	}
