/*
 * DrawCrop subclass that implements the four abstract corner scale methods natively and inherits
 * the rest. Its constructor writes the view into the base's this$0 and into its own field of the
 * same name, which hides the base one.
 */
package us.renbenix.edit.sdk.base.view;

import android.view.MotionEvent;

import com.ali.fixHelper;

public class PGEditCropView$DrawCrop618Vertical extends PGEditCropView$DrawCrop {
    PGEditCropView this$0;

    static {
        fixHelper.fixfunc(new int[]{3024, 3025, 3026, 3027, 3028});
    }

    public PGEditCropView$DrawCrop618Vertical(PGEditCropView paramPGEditCropView) {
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
