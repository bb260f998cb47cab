/*
 * Starts the next autofocus pass, or skips it once the activity's camera has been released and its
 * field cleared.
 */
package com.welnelor.tools;

class AutoFocusRunnable implements Runnable {
	final RulerActivity outer;

	AutoFocusRunnable(RulerActivity rulerActivity) {
		outer = rulerActivity;
	}

	@Override
	public void run() {
		if (outer.mCamera != null && outer.autoFocusCallback != null) {
			outer.mCamera.autoFocus(outer.autoFocusCallback);
		}
	}
}
