/*
 * Keeps the camera refocusing: when a focus pass ends, it cancels it and schedules the activity's
 * focus runnable one second later.
 */
package com.welnelor.tools;

import android.hardware.Camera;

class AutoFocusListener implements Camera.AutoFocusCallback {
	AutoFocusListener(RulerActivity rulerActivity) {
		outer = rulerActivity;
	}

	final RulerActivity outer;

	@Override
	public void onAutoFocus(boolean success, Camera camera) {
		outer.autoFocusHandler.postDelayed(outer.doAutoFocus, 1000);
		camera.cancelAutoFocus();
	}
}
