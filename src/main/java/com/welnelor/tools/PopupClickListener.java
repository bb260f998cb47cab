/*
 * Builds a fresh scale-setting popup on every tap and shows it centred over the root layout,
 * shifted 50 px down.
 */
package com.welnelor.tools;

import android.view.Gravity;
import android.view.View;

class PopupClickListener implements View.OnClickListener{
	final RulerActivity outer;

	PopupClickListener(RulerActivity rulerActivity) {
		outer = rulerActivity;
	}

	@Override
	public void onClick(View v) {
		outer.initPopuptWindow();
		outer.mPopupWindow.showAtLocation(outer.view, Gravity.CENTER, 0, 50);
	}
}
