/*
 * Opens the activity's share action when the bound header icon is tapped.
 */
package com.welnelor.tools;

import android.view.View;

class ShareClickListener implements View.OnClickListener{
	final RulerActivity outer;

	ShareClickListener(RulerActivity rulerActivity) {
		outer = rulerActivity;
	}

	@Override
	public void onClick(View v) {
		outer.showShare();
	}
}
