/*
 * DrawCrop subclass whose only added behaviour is native overrides of the four abstract corner
 * scale methods; draw, move and two-argument scale methods are inherited. Its constructor sets
 * both the base's this$0 and its own this$0 to the same view.
 */
package us.renbenix.edit.sdk.base.view;

import android.view.MotionEvent;

import com.ali.fixHelper;

public class PGEditCropView$DrawCrop618Horizontal extends PGEditCropView$DrawCrop {
    PGEditCropView this$0;

    static {
        fixHelper.fixfunc(new int[]{7113, 7114, 7115, 7116, 7117});
    }

    public PGEditCropView$DrawCrop618Horizontal(PGEditCropView paramPGEditCropView) {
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
