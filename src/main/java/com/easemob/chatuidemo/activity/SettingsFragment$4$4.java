/*
 * Confirm listener for the birthday dialog. It hides the placeholder, starts the server update on
 * a new thread, then shows and stores the wheel date and closes the dialog.
 */
package com.easemob.chatuidemo.activity;

import android.app.Dialog;
import android.view.View;
import android.view.View.OnClickListener;

import com.easemob.chatuidemo.DemoApplication;

import java.util.HashMap;
import java.util.Map;

class SettingsFragment$4$4 implements OnClickListener {
	   final SettingsFragment$4 owner;
	private final Dialog dialog;
		/**
		 * Created once per listener; SettingsFragment$4$4$1 fills and sends it through outer.map.
		 */
		final Map<String, String> map;

	SettingsFragment$4$4(SettingsFragment$4 owerown, Dialog dialog) {
			super();
			this.owner = owerown;
			this.dialog = dialog;
			this.map = new HashMap<String, String>();
		}

		@Override
		public void onClick(View v) {
			this.owner.fragment.unwrite_birthday.setVisibility(View.GONE);
			// 请求服务器 更新数据
			new Thread(new SettingsFragment$4$4$1(this)).start();
			// The label and DemoApplication are updated right after the request thread starts,
			// without waiting for its reply.
			this.owner.fragment.mDateBirth.setText(this.owner.fragment.WheelMain.getTime().toString());
			DemoApplication.getInstance().setBrithday(this.owner.fragment.WheelMain.getTime().toString());
			dialog.dismiss();

		}		
}
