package com.welnelor.tools;

import android.view.View;

import com.ali.fixHelper;

/**
 * Click listener with a native onClick; it keeps the activity for that code.
 */
class ClickAction implements View.OnClickListener {
	RulerActivity outer;

	// Registers the natively implemented methods of this class.
	static {
		fixHelper.fixfunc(new int[] { 8869, 8870 });
	}

	ClickAction(RulerActivity rulerActivity) {
		outer = rulerActivity;
	}

	@Override
	public native void onClick(View v);
}
