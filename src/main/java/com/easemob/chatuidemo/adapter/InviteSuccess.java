/*
 * Runs on the UI thread after an SMS invite is sent: records the row position, disables and greys
 * the button, toasts the contact's name and raises a stored invite counter.
 */
package com.easemob.chatuidemo.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.graphics.Color;
import android.widget.Button;
import android.widget.Toast;

import com.renrizo.activity.R;

/**
 * 短信邀请处理成功
 * 
 */
class InviteSuccess implements Runnable {
	private final int position;
	private final Button button;
	final InviteClickListener listener;

	InviteSuccess(InviteClickListener listener, int position, Button button) {
		this.listener = listener;
		this.position = position;
		this.button = button;
	}

	public void run() {
		listener.adapter.progressDialog.dismiss();
		listener.adapter.list.add(position);
		button.setBackgroundResource(R.drawable.canont_click);
		button.setTextColor(Color.BLACK);
		button.setClickable(false);
		Toast.makeText(listener.adapter.context,
				"邀请已发至" + listener.adapter.data.get(position).get("name"),
				Toast.LENGTH_LONG).show();
		SharedPreferences preferences = listener.adapter.context
				.getSharedPreferences("status", Context.MODE_PRIVATE);
		int count = preferences.getInt("fxcount", 0);
		// Both branches equal count + 1: an absent or 0 value gives 1, a stored 4 gives 5.
		count = count == 0 ? 1 : count + 1;
		preferences = listener.adapter.context.getSharedPreferences("status",
				Context.MODE_PRIVATE);
		Editor editor = preferences.edit();
		editor.putInt("fxcount", count);
		// commit writes synchronously on the UI thread to the app-private preferences file named
		// status.
		editor.commit();
	}
}
