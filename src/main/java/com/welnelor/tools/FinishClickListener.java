/*
 * Closes the ruler activity when the bound view is tapped.
 */
package com.welnelor.tools;

import android.view.View;

class FinishClickListener implements View.OnClickListener {
	final RulerActivity outer;

	FinishClickListener(RulerActivity rulerActivity) {
		outer = rulerActivity;
	}

	@Override
	public void onClick(View v) {
		outer.finish();
	}
}
