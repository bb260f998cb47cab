/*
 * A View that keeps crop-overlay state: the photo's size and edges, the view's width and height,
 * int Rects named for sides, corners and crop presets, four Paints, a bitmap, the last touch point
 * and per-region selection flags. Every method apart from the constructors and accessors is
 * native: drawing, touch handling, setup and preset switching. The static access$ methods let the
 * PGEditCropView$DrawCrop classes read private fields, write the last touch point and call
 * drawRoundItem. The current DrawCrop lives in mNowDrawCrop, and DrawCrop code gets it back
 * through access$900.
 */
package us.renbenix.edit.sdk.base.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;

import com.ali.fixHelper;

public class PGEditCropView extends View implements View.OnTouchListener {
    /**
     * Private compile-time constants. The instance fields edgeDistance and minRect are separate
     * and start at 0, so they hold these values only if something assigns them.
     */
    private static final int EDGE_DISTANCE = 20;
    private static final int MIN_RECT = 30;
    private static final int ROUND_WIDTH = 21;
    private static final int STROKE_WIDTH = 5;
    /**
     * Package-private Rects, including the four side Rects and mCrop169Rect, mCrop32Rect,
     * mCrop34Rect and mCrop43Rect, can be read directly anywhere in this package; the side Rects
     * are also exposed through access$1800 to access$2100.
     */
    Rect mBottomSideRect;
    /**
     * Private preset Rects reach other classes only through access$2300 (free), access$2400,
     * access$2500, access$3000, access$3100 and access$3200.
     */
    private Rect mCrop11Rect;
    Rect mCrop169Rect;
    private Rect mCrop23Rect;
    Rect mCrop32Rect;
    Rect mCrop34Rect;
    Rect mCrop43Rect;
    private Rect mCrop618HorizontalRect;
    private Rect mCrop618VerticalRect;
    private Rect mCrop916Rect;
    private Rect mCropFreeRect;
    /**
     * The four corner Rects are exposed through access$1100, access$1300, access$1400 and
     * access$1500.
     */
    private Rect mLeftBottomRoundRect;
    Rect mLeftSideRect;
    private Rect mLeftTopRoundRect;
    private Rect mRightBottomRoundRect;
    Rect mRightSideRect;
    private Rect mRightTopRoundRect;
    /**
     * No accessor exposes this one, so only this class's own methods use it.
     */
    private Rect mShowRect;
    Rect mTopSideRect;
    /**
     * mWhitePaint, mMaskPaint and mDottedLinesPaint are exposed through access$1000, access$700
     * and access$1600; mPaint has no accessor.
     */
    private Paint mWhitePaint;
    private Paint mPaint;
    private Paint mMaskPaint;
    private Paint mDottedLinesPaint;
    private Context mContext;
    /**
     * Exposed through access$1700. scaleBitmap and setWidthHeight both take DisplayMetrics.
     */
    private Bitmap mRoundBitmap;
    private int edgeDistance;
    private int minRect;
    /**
     * width and height are exposed through access$600 and access$800.
     */
    private int width;
    private int height;
    /**
     * The four photo edges reach other classes through access$200 to access$500; photoWidth and
     * photoHeight have no accessor.
     */
    private int photoWidth;
    private int photoHeight;
    private int photoLeft;
    private int photoRight;
    private int photoTop;
    private int photoBottom;
    /**
     * Last touch coordinates, read and overwritten from outside through access$000/access$002 and
     * access$100/access$102.
     */
    private float mLastX;
    private float mLastY;
    /**
     * Selection flags for the whole rect, the four corners and the four sides. They are private
     * with no accessor, so only this class's methods touch them.
     */
    private boolean isRectSelected;
    private boolean isLeftTopRoundSelected;
    private boolean isRightTopRoundSelected;
    private boolean isLeftBottomRoundSelected;
    private boolean isRightBottomRoundSelected;
    private boolean isTopSideSelected;
    private boolean isRightSideSelected;
    private boolean isLeftSideSelected;
    private boolean isBottomSideSelected;
    /**
     * Starts null; nothing in the constructors assigns it.
     */
    private PGEditCropView$DrawCrop mNowDrawCrop;

    static {
        fixHelper.fixfunc(new int[]{6948, 6949, 6950, 6951, 6952, 6953, 6954, 6955, 6956, 6957, 6958, 6959, 6960, 6961, 6962, 6963, 6964, 6965, 6966, 6967, 6968, 6969});
    }

    public PGEditCropView(Context paramContext) {
        super(paramContext);
    }

    public PGEditCropView(Context paramContext, AttributeSet paramAttributeSet) {
        super(paramContext, paramAttributeSet);
    }

    public PGEditCropView(Context paramContext, AttributeSet paramAttributeSet, int paramInt) {
        super(paramContext, paramAttributeSet, paramInt);
    }

    // Accessors used by the crop drawing classes
    static float access$000(PGEditCropView paramPGEditCropView) {
        // Static read accessor that takes the view as an argument, because the caller is a
        // different class and cannot reach the private field.
        return paramPGEditCropView.mLastX;
    }

    /**
     * Write accessor that returns the value it stored, so the caller can assign and use the result
     * in one expression. For example, access$002(view, 12.5f) sets mLastX and yields 12.5f.
     */
    static float access$002(PGEditCropView paramPGEditCropView, float paramFloat) {
        paramPGEditCropView.mLastX = paramFloat;
        return paramFloat;
    }

    static float access$100(PGEditCropView paramPGEditCropView) {
        return paramPGEditCropView.mLastY;
    }

    static Paint access$1000(PGEditCropView paramPGEditCropView) {
        return paramPGEditCropView.mWhitePaint;
    }

    static float access$102(PGEditCropView paramPGEditCropView, float paramFloat) {
        paramPGEditCropView.mLastY = paramFloat;
        return paramFloat;
    }

    static Rect access$1100(PGEditCropView paramPGEditCropView) {
        return paramPGEditCropView.mLeftTopRoundRect;
    }

    /**
     * Lets another class call the private drawRoundItem with a Rect and a Canvas; it adds no logic
     * of its own.
     */
    static void access$1200(PGEditCropView paramPGEditCropView, Rect paramRect, Canvas paramCanvas) {
        paramPGEditCropView.drawRoundItem(paramRect, paramCanvas);
    }

    static Rect access$1300(PGEditCropView paramPGEditCropView) {
        return paramPGEditCropView.mLeftBottomRoundRect;
    }

    static Rect access$1400(PGEditCropView paramPGEditCropView) {
        return paramPGEditCropView.mRightTopRoundRect;
    }

    static Rect access$1500(PGEditCropView paramPGEditCropView) {
        return paramPGEditCropView.mRightBottomRoundRect;
    }

    static Paint access$1600(PGEditCropView paramPGEditCropView) {
        return paramPGEditCropView.mDottedLinesPaint;
    }

    static Bitmap access$1700(PGEditCropView paramPGEditCropView) {
        return paramPGEditCropView.mRoundBitmap;
    }

    static Rect access$1800(PGEditCropView paramPGEditCropView) {
        return paramPGEditCropView.mTopSideRect;
    }

    static Rect access$1900(PGEditCropView paramPGEditCropView) {
        return paramPGEditCropView.mRightSideRect;
    }

    static int access$200(PGEditCropView paramPGEditCropView) {
        return paramPGEditCropView.photoLeft;
    }

    static Rect access$2000(PGEditCropView paramPGEditCropView) {
        return paramPGEditCropView.mBottomSideRect;
    }

    static Rect access$2100(PGEditCropView paramPGEditCropView) {
        return paramPGEditCropView.mLeftSideRect;
    }

    static int access$2200(PGEditCropView paramPGEditCropView) {
        // Returns the instance field, not the MIN_RECT constant; the field reads 0 until it is
        // assigned.
        return paramPGEditCropView.minRect;
    }

    static Rect access$2300(PGEditCropView paramPGEditCropView) {
        return paramPGEditCropView.mCropFreeRect;
    }

    static Rect access$2400(PGEditCropView paramPGEditCropView) {
        return paramPGEditCropView.mCrop11Rect;
    }

    static Rect access$2500(PGEditCropView paramPGEditCropView) {
        return paramPGEditCropView.mCrop23Rect;
    }

    static int access$300(PGEditCropView paramPGEditCropView) {
        return paramPGEditCropView.photoRight;
    }

    static Rect access$3000(PGEditCropView paramPGEditCropView) {
        return paramPGEditCropView.mCrop916Rect;
    }

    static Rect access$3100(PGEditCropView paramPGEditCropView) {
        return paramPGEditCropView.mCrop618VerticalRect;
    }

    static Rect access$3200(PGEditCropView paramPGEditCropView) {
        return paramPGEditCropView.mCrop618HorizontalRect;
    }

    static int access$400(PGEditCropView paramPGEditCropView) {
        return paramPGEditCropView.photoTop;
    }

    static int access$500(PGEditCropView paramPGEditCropView) {
        return paramPGEditCropView.photoBottom;
    }

    static int access$600(PGEditCropView paramPGEditCropView) {
        return paramPGEditCropView.width;
    }

    static Paint access$700(PGEditCropView paramPGEditCropView) {
        return paramPGEditCropView.mMaskPaint;
    }

    static int access$800(PGEditCropView paramPGEditCropView) {
        return paramPGEditCropView.height;
    }

    /**
     * A DrawCrop gets the currently selected helper through this accessor, which may be a
     * different instance from itself.
     */
    static PGEditCropView$DrawCrop access$900(PGEditCropView paramPGEditCropView) {
        return paramPGEditCropView.mNowDrawCrop;
    }

    private native void drawRoundItem(Rect paramRect, Canvas paramCanvas);

    private native void newHorizontalRect(float paramFloat, Rect paramRect);

    private native void newVerticalRect(float paramFloat, Rect paramRect);

    private native void scaleBitmap(DisplayMetrics paramDisplayMetrics);

    /**
     * Returns a float RectF, while every Rect held in the fields is int-based.
     */
    public native RectF getCropRectF();

    /**
     * Package-private and never called by the constructors. Until code calls it, or otherwise
     * assigns the fields, every reference field is null, every number 0 and every flag false.
     */
    native void init();

    @Override
    protected native void onDraw(Canvas paramCanvas);

    /**
     * The view receives these callbacks only after it is registered with setOnTouchListener, and
     * no constructor here does that.
     */
    @Override
    public native boolean onTouch(View paramView, MotionEvent paramMotionEvent);

    /**
     * Takes four ints plus the display metrics; the order and meaning of the ints are fixed by the
     * native implementation.
     */
    public native void setWidthHeight(int paramInt1, int paramInt2, int paramInt3, int paramInt4, DisplayMetrics paramDisplayMetrics);

    /**
     * Ten no-argument showCrop methods pick a shape by which one is called, not by a parameter.
     * Six of them share a name suffix with a DrawCrop subclass in this package.
     */
    public native void showCrop11();

    public native void showCrop169();

    public native void showCrop23();

    public native void showCrop32();

    public native void showCrop34();

    public native void showCrop43();

    public native void showCrop618Horizontal();

    public native void showCrop618Vertical();

    public native void showCrop916();

    public native void showCropFree();
}
