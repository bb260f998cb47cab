/*
 * Closes the menu and opens the report dialog for the current post with its id and author. It is
 * attached only when Multilog.getlogin() is true and the viewer is not the author.
 */
package com.alnetec.shaishai.detail;

import android.app.Dialog;
import android.view.View;
import android.view.View.OnClickListener;

import com.easemob.chatuidemo.activity.JubaoDialog;
import com.renrizo.activity.R;

/**
 * 举报按钮点击
 *
 */
class XialaReportListener implements OnClickListener {
	private final Dialog dialog;
	XialaClickListener outer;
	public XialaReportListener(XialaClickListener outer,Dialog dialog){
		this.outer=outer;
		this.dialog=dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
		JubaoDialog jubao = new JubaoDialog(
				Load_ZW_Shai.context,
				R.style.dialog2, true, Load_ZW_Shai.shai_id, Load_ZW_Shai.shai_username);
		View va = jubao.addView();
		jubao.setContentView(va);
		jubao.show();

	}

}
