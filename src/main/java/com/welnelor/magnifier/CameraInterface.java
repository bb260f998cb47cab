/*
 * Keeps one shared camera helper, reached through getInstance. Its camera operations (open,
 * preview, stop, capture, flash and parameters) are declared native. A static block calls
 * fixHelper.fixfunc once, when the class loads.
 */
package com.welnelor.magnifier;

import android.content.Context;
import android.hardware.Camera;
import android.view.SurfaceHolder;

import com.ali.fixHelper;

public class CameraInterface {
	private static final String TAG = "yanzi";
	private Camera mCamera ;
	private Camera.Parameters mParams;	
	private boolean isPreviewing = false;
	private float mPreviwRate = -1f;	
	private static CameraInterface mCameraInterface;
	private Context context;
	
	static {
		fixHelper.fixfunc(new int[]{2739, 2740, 2741, 2742, 2743, 2744, 2745, 2746});
	}
	
	/**
	 * Callback type that doOpenCamera takes; it declares cameraHasOpened.
	 */
	public interface CamOpenOverCallback{
		public void cameraHasOpened();
	}
	
	private CameraInterface(){
		
	}
	/**
	 * 单例实例化本类
	 */
	public static synchronized CameraInterface getInstance(){
		// The method is synchronized on the class, so two racing first calls still create only one
		// instance.
		if(mCameraInterface == null){
			mCameraInterface = new CameraInterface();
		}
		return mCameraInterface;
	}

	
   public native void doOpenCamera(CamOpenOverCallback callback);
   
	
	public native void doStartPreview(SurfaceHolder holder, float previewRate);
	

	public native void doStopCamera();
	
	public native void doTakePicture();
	
	public native void FlashModeOff();
	
	public native void FlashModeETorch();
	
		
	Camera.ShutterCallback mShutterCallback;
	Camera.PictureCallback mRawCallback;		// 拍摄的未压缩原数据的回调
	Camera.PictureCallback mJpegPictureCallback;
	
	
	public native void setParameters(int flg);
}
