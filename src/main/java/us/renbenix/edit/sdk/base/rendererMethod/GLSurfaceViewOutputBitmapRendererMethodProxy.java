/*
 * Renderer proxy that records the displayed photo's width and height and declares its three
 * rendering steps as native overrides of BaseRendererMethodProxy. setSize only stores the two
 * values.
 */
package us.renbenix.edit.sdk.base.rendererMethod;

import com.ali.fixHelper;

public class GLSurfaceViewOutputBitmapRendererMethodProxy extends BaseRendererMethodProxy {

    static {
        fixHelper.fixfunc(new int[]{8911, 8912, 8913, 8914, 8915});
    }

    private static String TAG = GLSurfaceViewOutputBitmapRendererMethodProxy.class.getSimpleName();

    private int mShowPhotoWidth;

    private int mShowPhotoHeight;

    public GLSurfaceViewOutputBitmapRendererMethodProxy() {
    }

    /**
     * Width and height are stored exactly as passed, with no check for zero or negative values.
     */
    public void setSize(int width, int height) {
        mShowPhotoWidth = width;
        mShowPhotoHeight = height;
    }

    @Override
    public native boolean inputResources();

    @Override
    public native boolean makePhotoAction();

    @Override
    public native void outputResources();
}
