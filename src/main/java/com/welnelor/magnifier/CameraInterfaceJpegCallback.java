/*
 * Camera.PictureCallback that keeps the CameraInterface passed to its constructor; onPictureTaken
 * is native, and fixHelper.fixfunc runs once on class load.
 */
package com.welnelor.magnifier;

import android.hardware.Camera;

import com.ali.fixHelper;

class CameraInterfaceJpegCallback implements Camera.PictureCallback{
	CameraInterface cameraInterface;
	static {
		fixHelper.fixfunc(new int[]{7081, 7082});
	}
	CameraInterfaceJpegCallback(CameraInterface cameraInterface){
		this.cameraInterface = cameraInterface;
	}
	@Override
	public native void onPictureTaken(byte[] data, Camera camera);
}
