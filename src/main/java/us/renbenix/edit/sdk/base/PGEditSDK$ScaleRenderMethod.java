/*
 * Render step for PGImageSDK that carries an input path, an output path, a maximum side length and
 * a scale callback. PGEditSDK$1 fills all four through the setters, then passes the object to
 * PGImageSDK.renderAction, whose work is defined by the overridden rendererAction.
 */
package us.renbenix.edit.sdk.base;

import com.ali.fixHelper;

import us.renbenix.androidsdk.PGRendererMethod;

class PGEditSDK$ScaleRenderMethod extends PGRendererMethod {
    private PGEditSDK$IScaleCallback mScaleCallback;
    private String mInputPath;
    /**
     * Longer side of the scaled output; PGEditSDK$1 derives it so the area stays within its pixel
     * limit.
     */
    private int mMaxLength;
    private String mOutputPath;
    PGEditSDK editSdk;

    static {
        fixHelper.fixfunc(new int[]{8862, 8863, 8864, 8865, 8866, 8867, 8868});
    }

    /**
     * Forwards to the private constructor; PGEditSDK$1 passes null as the second argument.
     */
    PGEditSDK$ScaleRenderMethod(PGEditSDK editSdk, PGEditSDK$1 unused) {
        this(editSdk);
    }

    private PGEditSDK$ScaleRenderMethod(PGEditSDK editSdk) {
        this.editSdk = editSdk;
    }

    public native void setCallback(PGEditSDK$IScaleCallback callback);

    public native void setInputImage(String path);

    public native void setMaxLength(int length);

    public native void setOutputImage(String path);

    @Override
    public native void rendererAction();
}
