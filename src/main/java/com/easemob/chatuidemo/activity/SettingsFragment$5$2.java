package com.easemob.chatuidemo.activity;

import android.app.Dialog;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;

import java.util.HashMap;

/**
 * OK of the nick dialog: sends the typed nick ($5$2$1) and closes the dialog; an empty nick is not
 * sent.
 */
class SettingsFragment$5$2 implements OnClickListener {
	final SettingsFragment$5 owner;
	private final Dialog dialog;
	private final EditText edit;

	SettingsFragment$5$2(SettingsFragment$5 owner, Dialog dialog, EditText edit) {
		this.owner = owner;
		this.dialog = dialog;
		this.edit = edit;
	}

	@Override
	public void onClick(View v) {
		String nick = edit.getText().toString().trim();
		if (nick.length() == 0) {
			return;
		}
		new Thread(new SettingsFragment$5$2$1(this, new HashMap<String, String>(), nick)).start();
		dialog.dismiss();
	}
}
