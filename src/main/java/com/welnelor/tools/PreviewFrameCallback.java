/*
 * Receives each camera preview frame while the ruler is on and reads the preview size from the
 * current camera parameters.
 */
package com.welnelor.tools;

import android.hardware.Camera;

class PreviewFrameCallback implements Camera.PreviewCallback {
	PreviewFrameCallback(RulerActivity rulerActivity) {
		outer = rulerActivity;
	}

	final RulerActivity outer;

	@Override
	public void onPreviewFrame(byte[] data, Camera camera) {
		Camera.Parameters parameters = camera.getParameters();
		parameters.getPreviewSize();
	}
}
