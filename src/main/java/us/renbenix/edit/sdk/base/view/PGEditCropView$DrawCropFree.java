/*
 * DrawCrop subclass that overrides the most of any subclass here: native versions of the four
 * abstract corner scale methods, plus native replacements for the four side-move methods that the
 * base class already implements natively. Whole-rect moves, drawing and the two-argument scale
 * overloads are inherited. Its constructor stores the view in the base's this$0 and in its own
 * this$0, which hides the base one.
 */
package us.renbenix.edit.sdk.base.view;

import android.view.MotionEvent;

import com.ali.fixHelper;

public class PGEditCropView$DrawCropFree extends PGEditCropView$DrawCrop {
    PGEditCropView this$0;

    static {
        fixHelper.fixfunc(new int[]{4815, 4816, 4817, 4818, 4819, 4820, 4821, 4822, 4823});
    }

    public PGEditCropView$DrawCropFree(PGEditCropView paramPGEditCropView) {
        super(paramPGEditCropView);
        this.this$0 = paramPGEditCropView;
    }

    /**
     * These four side moves replace the base versions only for this shape; the other subclasses
     * keep the base class's side moves.
     */
    @Override
    public native void moveSideBottom(MotionEvent paramMotionEvent);

    @Override
    public native void moveSideLeft(MotionEvent paramMotionEvent);

    @Override
    public native void moveSideRight(MotionEvent paramMotionEvent);

    @Override
    public native void moveSideTop(MotionEvent paramMotionEvent);

    @Override
    public native void scaleLeftBottom(MotionEvent paramMotionEvent);

    @Override
    public native void scaleLeftTop(MotionEvent paramMotionEvent);

    @Override
    public native void scaleRightBottom(MotionEvent paramMotionEvent);

    @Override
    public native void scaleRightTop(MotionEvent paramMotionEvent);
}
