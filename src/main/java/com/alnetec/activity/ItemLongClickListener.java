package com.alnetec.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemLongClickListener;

import com.alnetec.authentication.util.DetailsDialog;

class ItemLongClickListener implements OnItemLongClickListener {
	
	ContactlistActivity activity;

	ItemLongClickListener(ContactlistActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view, int position,
			long id) {
	
		DetailsDialog dialog=new DetailsDialog(activity).builder();

		// Each action keeps the pressed position and looks the user up from the adapter only when
		// tapped.
		dialog.addButtom("删除好友", "#EC7602", new DeleteContactListener(this, position, dialog));
		dialog.addButtom("拉入黑名单", "#EC7602", new BlacklistListener(this, position, dialog));
		dialog.addButtom("修改备注", "#EC7602", new RemarkListener(this, dialog, position));

		dialog.show();
		
		// Returning true consumes the long click, so no context menu or tap action opens on top
		// of this dialog.
		return true;
	}
}
