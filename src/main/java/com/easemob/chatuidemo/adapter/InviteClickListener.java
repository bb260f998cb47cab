/*
 * Click handler for a contact row's button: it shows a progress dialog, reads the row index from
 * the clicked view's tag, then either starts an AddContactTask thread for type 1 or sends an SMS
 * invite on the calling thread for type 2 and posts InviteSuccess or InviteFailure.
 */
package com.easemob.chatuidemo.adapter;

import android.app.ProgressDialog;
import android.telephony.SmsManager;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import com.easemob.chatuidemo.DemoApplication;

import java.util.ArrayList;

/**
 * 添加通讯录好友和短信邀请监听
 * 
 */
class InviteClickListener implements View.OnClickListener {
	private final Button button;
	private final int position;
	final AddressesAdapter adapter;

	InviteClickListener(AddressesAdapter adapter, int position, Button button) {
		this.adapter = adapter;
		this.position = position;
		this.button = button;
	}

	public void onClick(View v) {

		// Stored on the adapter so the success and failure runnables can dismiss it later.
		adapter.progressDialog = new ProgressDialog(adapter.context);
		adapter.progressDialog.setMessage("正在发送请求...");
		adapter.progressDialog.setCanceledOnTouchOutside(false);
		adapter.progressDialog.show();

		// The tag must hold an integer string; otherwise parseInt throws here, after the dialog is
		// already showing.
		int index = Integer.parseInt(v.getTag().toString());
		if (adapter.type == 1) {// 添加好友
			new Thread(new AddContactTask(this, index, position, button))
					.start();
		} else if (adapter.type == 2) {// 发短信邀请
			try {
				SmsManager smsManager = SmsManager.getDefault();
				Log.i("number", (String) adapter.data.get(position).get("number"));
				String potiong = DemoApplication.getInstance().getHXId();
				String message = "亲，我在鸟人，玩户外的都在这儿，一起来吧！注册时记得填写我的邀请码（"
						+ potiong + "）哦，下载鸟人app " + "http://openbox.mobilem.360.cn/index/d/sid/3125527";
				Log.i("message", message);
				ArrayList<String> divideMessage = smsManager
						.divideMessage(message);
				// divideMessage splits text longer than one SMS into parts sent as one multipart
				// message; note the number comes from position, while the friend path uses the tag
				// index.
				smsManager.sendMultipartTextMessage((String) adapter.data.get(
						position).get("number"), null, divideMessage, null,
						null);
			} catch (Exception e) {
				e.printStackTrace();
				adapter.activity.runOnUiThread(new InviteFailure(this));
				return;
			}
			// 通知处理成功
			adapter.activity.runOnUiThread(new InviteSuccess(this, position,
					button));

		}

	}

}
