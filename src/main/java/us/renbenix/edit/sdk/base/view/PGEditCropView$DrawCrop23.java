/*
 * DrawCrop subclass that supplies native bodies for the four abstract one-argument corner scale
 * methods and inherits everything else. The view is stored in both the inherited this$0 and this
 * class's own this$0, which hides it.
 */
package us.renbenix.edit.sdk.base.view;

import android.view.MotionEvent;

import com.ali.fixHelper;

public class PGEditCropView$DrawCrop23 extends PGEditCropView$DrawCrop {
    PGEditCropView this$0;

    static {
        fixHelper.fixfunc(new int[]{7473, 7474, 7475, 7476, 7477});
    }

    public PGEditCropView$DrawCrop23(PGEditCropView paramPGEditCropView) {
        super(paramPGEditCropView);
        this.this$0 = paramPGEditCropView;
    }

    @Override
    public native void scaleLeftBottom(MotionEvent paramMotionEvent);

    @Override
    public native void scaleLeftTop(MotionEvent paramMotionEvent);

    @Override
    public native void scaleRightBottom(MotionEvent paramMotionEvent);

    @Override
    public native void scaleRightTop(MotionEvent paramMotionEvent);
}
