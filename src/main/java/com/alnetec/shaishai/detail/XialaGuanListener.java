/*
 * Toggles following the post's author, cancelling when isguan from the status reply is true and
 * following otherwise, then dismisses the menu. It is attached only while isget is true.
 */
package com.alnetec.shaishai.detail;

import android.app.Dialog;
import android.view.View;
import android.view.View.OnClickListener;

/**
 * 关注按钮点击
 *
 */
class XialaGuanListener implements OnClickListener {
	private final Xiala_Menue menu;
	private final Dialog dialog;
	XialaClickListener outer;
	public XialaGuanListener(XialaClickListener outer,Xiala_Menue menu,Dialog dialog){
		this.outer=outer;
		this.menu=menu;
		this.dialog=dialog;
	}

	@Override
	public void onClick(View v) {
		if (Load_ZW_Shai.isguan) {
			menu.cancel_guan();
		} else {
			menu.add_guan();
		}
		dialog.dismiss();
	}
}
