/*
 * Click handler for the male choice in the sex dialog. It requests the change, records "1" in
 * DemoApplication, shows 男 and closes the dialog.
 */
package com.easemob.chatuidemo.activity;

import android.app.Dialog;
import android.view.View;
import android.view.View.OnClickListener;

import com.easemob.chatuidemo.DemoApplication;

class SettingsFragment$2$1$1 implements OnClickListener {

	final SettingsFragment$2$1 owner;
	private final Dialog dialog;

	SettingsFragment$2$1$1(SettingsFragment$2$1 listener, Dialog dialog) {
		super();
		this.owner = listener;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		// 男性
				// 网络请求操作
				this.owner.owner.fragment.editsex("1");
				DemoApplication.getInstance().setSex("1");
				// 修改UI
				this.owner.owner.fragment.fragment_sex.setText("男");
				// After this the sex row ignores clicks until something makes it clickable again.
				this.owner.owner.fragment.edit_sex.setClickable(false);
				dialog.dismiss();
			
	}
}
