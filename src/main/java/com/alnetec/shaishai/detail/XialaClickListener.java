/*
 * Shows the pop-up menu for a post at the bottom left and decides what each button does. Its width
 * is the display width scaled by mydata.getZhanbi(750, 620). When the viewer is not the author,
 * follow and favourite only work once the status reply has arrived, chat always works, and report
 * works only when logged in. When the viewer is the author, favourite acts and the other buttons
 * get listeners that do nothing.
 */
package com.alnetec.shaishai.detail;

import android.app.Activity;
import android.app.Dialog;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager.LayoutParams;
import android.widget.Button;

import com.easemob.chatuidemo.DemoApplication;
import com.renrizo.activity.R;

/**
 * 展开下拉菜单
 *
 */
@SuppressWarnings("deprecation")
class XialaClickListener implements OnClickListener {

	@Override
	public void onClick(View V) {

		// Load_ZW_Shai.context must be an Activity; otherwise this cast throws.
		Display display = ((Activity) Load_ZW_Shai.context).getWindowManager()
				.getDefaultDisplay();
		int width = display.getWidth();
		final Dialog dialog = new Dialog(Load_ZW_Shai.context, R.style.dialog2);
		Xiala_Menue menue = new Xiala_Menue(Load_ZW_Shai.context);
		dialog.setContentView(menue.addview());
		LayoutParams param = dialog.getWindow().getAttributes();
		param.width = (int) (width * mydata.getZhanbi(750, 620));
		dialog.onWindowAttributesChanged(param);
		dialog.setCanceledOnTouchOutside(true);
		dialog.show();
		android.view.Window window = dialog.getWindow();
		window.setWindowAnimations(R.style.dialog_style_root_style);
		// The window content is replaced by a second menue.addview() result, and the buttons below
		// are looked up in that content.
		window.setContentView(menue.addview());
		window.setGravity(Gravity.LEFT | Gravity.BOTTOM);
		Button guan = (Button) dialog.findViewById(R.id.xiala_guan);
		Button cang = (Button) dialog.findViewById(R.id.xiala_cang);
		Button chat = (Button) dialog.findViewById(R.id.xiala_chat);
		Button cancel = (Button) dialog.findViewById(R.id.xiala_cancel);
		Button report = (Button) dialog.findViewById(R.id.xiala_report);
		// Compares the chat id from DemoApplication with the post's author to tell the viewer's
		// own posts apart.
		if (!DemoApplication.getInstance().getHXId().equals(Load_ZW_Shai.shai_username)) {
			guan.setClickable(true);
			cang.setClickable(true);
			chat.setClickable(true);
			cancel.setClickable(true);
			if (Load_ZW_Shai.isIsget()) {
				guan.setOnClickListener(new XialaGuanListener(this, menue,
						dialog));
				cang.setOnClickListener(new XialaCangListener(this, menue,
						dialog));
			} else {
				// Without a status reply iscang is reset to false, and both buttons do nothing.
				Load_ZW_Shai.setIsget(false);
				Load_ZW_Shai.iscang = false;
				guan.setOnClickListener(new XialaEmptyListener(this));
				cang.setOnClickListener(new XialaEmptyListener(this));
			}
			// 聊天
			chat.setOnClickListener(new XialaChatListener(this));
			if (Multilog.getlogin().booleanValue()) {
				report.setOnClickListener(new XialaReportListener(this, dialog));
			} else {
				report.setOnClickListener(new XialaEmpty2Listener(this));
			}
		} else {

			// Clears isget, so the next opening on another user's post needs a fresh status reply
			// before follow and favourite work.
			Load_ZW_Shai.setIsget(false);
			guan.setClickable(false);
			cang.setClickable(false);
			chat.setClickable(false);
			cancel.setClickable(false);
			// 关注
			guan.setOnClickListener(new XialaEmpty2Listener(this));
			// 收藏
			cang.setOnClickListener(new XialaCang2Listener(this, menue, dialog));
			// 聊天
			chat.setOnClickListener(new XialaEmpty2Listener(this));
			// 举报
			report.setOnClickListener(new XialaEmpty2Listener(this));

		}
		cancel.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});

	}
}
