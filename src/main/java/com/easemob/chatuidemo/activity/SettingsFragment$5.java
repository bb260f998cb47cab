/*
 * Runs on a click of the settings screen's nick row. It inflates the nick layout into a new dialog
 * and hands that same Dialog to both button listeners, so either one can dismiss it.
 */
package com.easemob.chatuidemo.activity;

import android.app.Dialog;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;

import com.renrizo.activity.R;

/**
 * Opens the nick dialog: cancel closes it ($5$1), OK sends the new nick ($5$2).
 */
class SettingsFragment$5 implements OnClickListener {
	final SettingsFragment fragment;

	SettingsFragment$5(SettingsFragment settingsfragment) {
		this.fragment = settingsfragment;
	}

	@Override
	public void onClick(View v) {
		// A fresh dialog is built on every click, so nothing typed earlier carries over.
		Dialog dialog = new Dialog(fragment.getActivity(), R.style.dialog2);
		View view = View.inflate(fragment.getActivity(), R.layout.dialog_nick, null);
		dialog.setContentView(view);
		EditText edit = (EditText) view.findViewById(R.id.nick_edit);
		view.findViewById(R.id.nick_cancel).setOnClickListener(new SettingsFragment$5$1(this, dialog));
		view.findViewById(R.id.nick_ok).setOnClickListener(new SettingsFragment$5$2(this, dialog, edit));
		dialog.show();
	}
}
