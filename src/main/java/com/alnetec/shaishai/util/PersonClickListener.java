/*
 * Opens ShaiShaiPersonActivity for a row's author, reading username and post id from savelist at
 * tap time rather than when the listener was built.
 */
package com.alnetec.shaishai.util;

import android.content.Intent;
import android.view.View;

import com.alnetec.activity.ShaiShaiPersonActivity;

class PersonClickListener implements View.OnClickListener {
	final InFoListAdapter adapter;

	PersonClickListener(InFoListAdapter adapter, int i) {
		this.adapter = adapter;
		this.position = i;
	}

	private final int position;

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(adapter.context, ShaiShaiPersonActivity.class);
		intent.putExtra("username", adapter.savelist.get(position).getUsername());//显示其他人姓名
		intent.putExtra("shai_id", adapter.savelist.get(position).getId());
		adapter.context.startActivity(intent);
	}
}
