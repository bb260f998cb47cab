/*
 * Touch listener for the ruler activity whose onTouch is implemented natively, holding the
 * activity reference for that code.
 */
package com.welnelor.tools;

import android.view.MotionEvent;
import android.view.View;

import com.ali.fixHelper;

class TouchAction implements View.OnTouchListener {
	RulerActivity outer;

	// Registers the natively implemented methods of this class.
	static {
		fixHelper.fixfunc(new int[] { 8909, 8910 });
	}

	TouchAction(RulerActivity rulerActivity) {
		outer = rulerActivity;
	}

	@Override
	public native boolean onTouch(View v, MotionEvent event);
}
