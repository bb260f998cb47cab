/*
 * Turns a long press on a followed-account row into a confirmation dialog whose button gets a
 * GuanZhuDeleteClickListener holding this listener and the dialog, so that click can start the
 * delete and close the dialog.
 */
package com.alnetec.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;

import com.renrizo.activity.R;

class GuanZhuLongClickListener implements AdapterView.OnItemLongClickListener {
	private AlertDialog zhuanDialog;
	final Me_GuanZhuActivity activity;

	GuanZhuLongClickListener(Me_GuanZhuActivity  activity) {
		this.activity = activity;
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> arg0, View arg1,
			int position, long arg3) {
		// List positions run one ahead of the activity's list indices, so position 1 is stored as
		// index 0.
		activity.deleteposition = position-1;
		Dialog builder = new Dialog(activity,R.style.dialog2);	
		View plview = View.inflate(activity, R.layout.me_deleteguanzhu, null);
		builder.setContentView(plview);	
		Button yes = (Button) plview.findViewById(R.id.item_popupwindows_cancel);	
		yes.setOnClickListener(new GuanZhuDeleteClickListener(this , builder));
		builder.show();
		// Returns true, so the long press is marked as consumed.
		return true;
	}
}
