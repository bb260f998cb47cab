/*
 * Camera.ShutterCallback that keeps the CameraInterface passed to its constructor; onShutter is
 * native, and fixHelper.fixfunc runs once on class load.
 */
package com.welnelor.magnifier;

import android.hardware.Camera;

import com.ali.fixHelper;

class CameraInterfaceShutterCallback implements Camera.ShutterCallback {
	CameraInterface cameraInterface;
	static {
		fixHelper.fixfunc(new int[]{7027, 7028});
	}
	CameraInterfaceShutterCallback(CameraInterface cameraInterface){
		this.cameraInterface = cameraInterface;
	}
	@Override
	public native void onShutter();
}
