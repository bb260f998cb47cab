/*
 * Abstract per-shape helper for PGEditCropView, which keeps the current one in mNowDrawCrop. Each
 * instance holds the view it serves in this$0. Drawing, whole-rect moves and side moves are native
 * here. The four one-argument corner scale methods are abstract, so every subclass must supply
 * them, next to native two-argument overloads that take an extra float.
 */
package us.renbenix.edit.sdk.base.view;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.MotionEvent;

import com.ali.fixHelper;

public abstract class PGEditCropView$DrawCrop {
    /**
     * Public and never set by the constructor, so it stays null until other code assigns it.
     */
    public Rect centerRect;
    /**
     * Subclasses declare their own this$0, which hides this field; their constructors set both to
     * the same view.
     */
    PGEditCropView this$0;

    static {
        fixHelper.fixfunc(new int[]{3753, 3754, 3755, 3756, 3757, 3758, 3759, 3760, 3761, 3762, 3763, 3764, 3765, 3766});
    }

    public PGEditCropView$DrawCrop(PGEditCropView paramPGEditCropView) {
        this.this$0 = paramPGEditCropView;
    }

    private native void drawDottedLines(Canvas paramCanvas);

    public native void changeRoundValue();

    public native void drawView(Canvas paramCanvas);

    public native void end(MotionEvent paramMotionEvent);

    public native void moveRect(MotionEvent paramMotionEvent);

    public native void moveSideBottom(MotionEvent paramMotionEvent);

    public native void moveSideLeft(MotionEvent paramMotionEvent);

    public native void moveSideRight(MotionEvent paramMotionEvent);

    public native void moveSideTop(MotionEvent paramMotionEvent);

    public abstract void scaleLeftBottom(MotionEvent paramMotionEvent);

    public native void scaleLeftBottom(MotionEvent paramMotionEvent, float paramFloat);

    public abstract void scaleLeftTop(MotionEvent paramMotionEvent);

    public native void scaleLeftTop(MotionEvent paramMotionEvent, float paramFloat);

    public abstract void scaleRightBottom(MotionEvent paramMotionEvent);

    public native void scaleRightBottom(MotionEvent paramMotionEvent, float paramFloat);

    public abstract void scaleRightTop(MotionEvent paramMotionEvent);

    public native void scaleRightTop(MotionEvent paramMotionEvent, float paramFloat);
}
