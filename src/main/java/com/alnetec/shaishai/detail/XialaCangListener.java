/*
 * Toggles the favourite on another user's post through Xiala_Menue, choosing by the iscang flag
 * from the status reply, then closes the dialog. It is attached only while isget is true.
 */
package com.alnetec.shaishai.detail;

import android.app.Dialog;
import android.view.View;
import android.view.View.OnClickListener;

/**
 * 收藏按钮点击
 *
 */
class XialaCangListener implements OnClickListener {
	private final Xiala_Menue menu;
	private final Dialog dialog;
	XialaClickListener outer;
	public XialaCangListener(XialaClickListener outer,Xiala_Menue menu,Dialog dialog){
		this.outer=outer;
		this.menu=menu;
		this.dialog=dialog;
	}

	@Override
	public void onClick(View v) {
		if (Load_ZW_Shai.iscang) {
			menu.cancelcang();
		} else {
			menu.addcang();
		}
		dialog.dismiss();
	}
}
