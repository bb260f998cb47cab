/*
 * Click handler for the remark button in the long-press dialog: closes that dialog, stores the
 * pressed user in the activity's user1 and opens a text-entry dialog whose confirm button
 * RemarkConfirmListener handles.
 */
package com.alnetec.activity;

import android.view.View;

import com.alnetec.authentication.util.DetailsDialog;
import com.alnetec.authentication.util.MyAlertDialog;

class RemarkListener implements View.OnClickListener {
	
	final ItemLongClickListener parent;
	private final DetailsDialog dialog;
	private final int position;
	
	RemarkListener(ItemLongClickListener o, DetailsDialog dialog, int position) {
		this.parent = o;
		this.dialog = dialog;
		this.position = position;
	}

	@Override
	public void onClick(View arg0) {
		dialog.dismiss();
		// Must happen before the new dialog opens, because RemarkConfirmListener reads user1
		// instead of receiving the user.
		parent.activity.user1 = parent.activity.adapter.getItem(position);
		
		// This local shadows the dialog field, which was already dismissed above.
		final MyAlertDialog dialog = new MyAlertDialog(parent.activity).builder();
		dialog.setTitle("修改备注");
		dialog.setEditText("昵称");
		dialog.setPositiveButton("确定", new RemarkConfirmListener(this, dialog));
		dialog.show();
	}

}
