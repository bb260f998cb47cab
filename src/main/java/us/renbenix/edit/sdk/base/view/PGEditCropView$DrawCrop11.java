/*
 * DrawCrop subclass that adds only native versions of the four abstract corner scale methods and
 * inherits all drawing and moving. Its constructor stores the view in the base's this$0 and in its
 * own this$0, which hides the base one.
 */
package us.renbenix.edit.sdk.base.view;

import android.view.MotionEvent;

import com.ali.fixHelper;

public class PGEditCropView$DrawCrop11 extends PGEditCropView$DrawCrop {
    PGEditCropView this$0;

    static {
        fixHelper.fixfunc(new int[]{9014, 9015, 9016, 9017, 9018});
    }

    public PGEditCropView$DrawCrop11(PGEditCropView paramPGEditCropView) {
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
