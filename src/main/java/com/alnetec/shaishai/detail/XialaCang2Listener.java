/*
 * Toggles the favourite through the menu, cancelling it when iscang is true and adding it
 * otherwise, then closes the dialog. XialaClickListener attaches it when the viewer is the post's
 * author.
 */
package com.alnetec.shaishai.detail;

import android.app.Dialog;
import android.view.View;
import android.view.View.OnClickListener;

/**
 * 收藏按钮点击
 *
 */
class XialaCang2Listener implements OnClickListener {
	XialaClickListener outer;
	private final Xiala_Menue menu;
	private final Dialog dialog;
	public XialaCang2Listener(XialaClickListener outer,Xiala_Menue menu,Dialog dialog){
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
