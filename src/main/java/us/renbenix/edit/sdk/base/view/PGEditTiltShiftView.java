/*
 * An overlay on a photo that draws and edits tilt-shift guides, either a turnable ellipse or a
 * pair of lines, as chosen by the listener's tiltShiftType. Touches reach it through onTouch, so
 * it works only once registered with setOnTouchListener. A state machine in mNowDrawView decides
 * what each move edits and what onDraw shows. The parameter arrays come from the init and show
 * methods and are edited in place, so the caller's arrays hold the result. setWidthHeight must run
 * first to fix the photo rectangle that raw screen touch positions are tested and clamped against.
 */
package us.renbenix.edit.sdk.base.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class PGEditTiltShiftView extends View implements View.OnTouchListener {

    /**
     * 最小时按下点离UI中心点比例
     */
    private static final float MIN_OUTSIDE_RATE = 0.1f;
    /**
     * 最大时按下点离UI中心点比例
     */
    private static final float MAX_OUTSIDE_RATE = 0.9f;
    /**
     * 按下点离UI中心点比例最小值，由图片高度确定
     */
    float mMinRoundRate;
    /**
     * 计算两手指滑动角度时的常量
     */
    private static final double RADIAN = 57.32;
    /**
     * 规定模糊数值
     */
    private static final int MIN_VALUE = 10;

    /**
     * Finger distance from the previous two-finger move.
     */
    double mLastDistance;

    /**
     * Set when exactly two fingers are down after a recorded first finger, and cleared when any
     * extra finger lifts; it enables the two-finger turn.
     */
    boolean mIsPointer2;

    /**
     * Photo diagonal in pixels, used as half the drawn length of each line so a line crosses the
     * whole photo from any point on it; a 300x400 photo gives 500.
     */
    long diagonalLine;

    int photoWidth;
    int photoHeight;
    int width;
    private int height;
    /**
     * Photo rectangle, centered in the given width and height and shifted by the view's left and
     * top; raw touch positions are tested against it.
     */
    int photoLeft;
    int photoTop;
    int photoRight;
    int photoBottom;

    private Paint mOutSidePaint;
    private Paint mInSidePaint;

    /**
     * Raw position of the last handled touch, used for move steps; ACTION_POINTER_DOWN treats a
     * zero as no first finger recorded.
     */
    float mLastX, mLastY;
    /**
     * Finger 0 minus finger 1 on the last event with several pointers, stored at the end of
     * onTouch.
     */
    float mLastVectorX, mLastVectorY;

    /**
     * Ellipse: [0],[1] center, [2],[3] horizontal and vertical radii, [4] a growing drag amount
     * that also sets the ring's alpha, [5] turn in degrees. Each line: [0],[1] a point it passes
     * through, [2] angle in degrees, [4] drag amount, used as alpha and, when non-zero, as a sign
     * that the line is set.
     */
    float[] mCircleParamValue, mLineParamValue1, mLineParamValue2;


    PGEditTiltShiftView.TiltShiftViewListener mTiltShiftViewListener;

    private PGEditTiltShiftView.DrawView mNowDrawView;

    public PGEditTiltShiftView(Context context) {
        super(context);
        init();
    }

    public PGEditTiltShiftView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PGEditTiltShiftView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        mNowDrawView = PGEditTiltShiftView.DrawView.NONE;
        mOutSidePaint = new Paint();
        mOutSidePaint.setAntiAlias(true);
        mOutSidePaint.setColor(Color.parseColor("#596268"));
        mInSidePaint = new Paint();
        mInSidePaint.setAntiAlias(true);
        mInSidePaint.setStyle(Style.FILL);
        mInSidePaint.setColor(Color.parseColor("#ffe049"));
    }

    /**
     * 根据ImageView的宽高，和Image的宽高，确定画框的最大范围
     */
    public void setWidthHeight(int width, int height, int photoWidth, int photoHeight) {

        this.width = width;
        this.height = height;
        this.photoWidth = photoWidth;
        this.photoHeight = photoHeight;

        photoLeft = getLeft() + (width - photoWidth) / 2;
        photoTop = getTop() + (height - photoHeight) / 2;
        photoRight = photoLeft + photoWidth;
        photoBottom = photoTop + photoHeight;

        diagonalLine = (long) Math.sqrt(photoWidth * photoWidth + photoHeight * photoHeight);

        mMinRoundRate = photoHeight * MIN_OUTSIDE_RATE;

    }

    /**
     * 画椭圆
     */
    private void drawCircle(Canvas canvas) {

        // The cast truncates before the x3, so radii 60 and 40 give 100 / 1.2 + 0.5 = 83.83, cut
        // to 83, then 249; the width is then kept no smaller than the horizontal radius.
        int outsideCircleWidth = (int) ((mCircleParamValue[2] + mCircleParamValue[3]) / 1.2 + 0.5) * 3;
        if (outsideCircleWidth < mCircleParamValue[2]) {
            outsideCircleWidth = (int) (mCircleParamValue[2] + 0.5);
        }

        RectF mRectF1, mRectF2;

        int outSizeLineWidth = 2;


        // 外框辅助
        mRectF1 = new RectF((int) (mCircleParamValue[0] - (mCircleParamValue[2] + outsideCircleWidth * 2)),
                (int) (mCircleParamValue[1] - (mCircleParamValue[3] + outsideCircleWidth * 2)),
                (int) (mCircleParamValue[0] + (mCircleParamValue[2] + outsideCircleWidth * 2)),
                (int) (mCircleParamValue[1] + (mCircleParamValue[3] + outsideCircleWidth * 2)));
        // Every shape is drawn turned about the center by [5] degrees; restore at the end undoes
        // the turn.
        canvas.save();
        canvas.rotate(mCircleParamValue[5], mCircleParamValue[0], mCircleParamValue[1]);
        mOutSidePaint.setStrokeWidth(outSizeLineWidth);
        mOutSidePaint.setStyle(Style.STROKE);
        // The outer guide oval lies two ring widths outside the radii and uses a thin stroke. In
        // OUT_SIDE_FIRST_DRAG its alpha follows [4]: with [4] = 40, (10 + 60) / 3 + 0.5 = 23.8,
        // cut to 23.
        if (mNowDrawView == PGEditTiltShiftView.DrawView.OUT_SIDE_FIRST_DRAG) {
            mOutSidePaint.setAlpha((int) ((MIN_VALUE
                    + 2 * Math.abs(mCircleParamValue[4] - MIN_VALUE)) / 3.0 + 0.5));
        } else {
            mOutSidePaint.setAlpha(MIN_VALUE);
        }
        canvas.drawOval(mRectF1, mOutSidePaint);

        mRectF1 = new RectF((int) (mCircleParamValue[0] - (mCircleParamValue[2] + outsideCircleWidth)),
                (int) (mCircleParamValue[1] - (mCircleParamValue[3] + outsideCircleWidth)),
                (int) (mCircleParamValue[0] + (mCircleParamValue[2] + outsideCircleWidth)),
                (int) (mCircleParamValue[1] + (mCircleParamValue[3] + outsideCircleWidth)));
        mRectF2 = new RectF((int) (mCircleParamValue[0] - mCircleParamValue[2]),
                (int) (mCircleParamValue[1] - mCircleParamValue[3]),
                (int) (mCircleParamValue[0] + mCircleParamValue[2]),
                (int) (mCircleParamValue[1] + mCircleParamValue[3]));

        // The thick ring's stroke is centered on an oval one ring width outside the radii; outside
        // OUT_SIDE_FIRST_DRAG its alpha is [4].
        mOutSidePaint.setStrokeWidth(outsideCircleWidth);
        mOutSidePaint.setStyle(Style.STROKE);
        if (mNowDrawView == PGEditTiltShiftView.DrawView.OUT_SIDE_FIRST_DRAG) {
            mOutSidePaint.setAlpha(MIN_VALUE);
        } else {
            mOutSidePaint.setAlpha((int) mCircleParamValue[4]);
        }

        canvas.drawOval(mRectF1, mOutSidePaint);

        // 内椭圆
        mInSidePaint.setAlpha(MIN_VALUE);
        canvas.drawOval(mRectF2, mInSidePaint);
        // The dash effect stays on the paint, so it applies to the center dot here and to every
        // later draw with this paint, including drawPoint and the next frame's inner oval.
        mInSidePaint.setPathEffect(new DashPathEffect(new float[]{2, 2}, 0));

        // 中心角标
        mInSidePaint.setAlpha(MIN_VALUE * 2);
        canvas.drawCircle(mCircleParamValue[0], mCircleParamValue[1], 15, mInSidePaint);

        canvas.restore();
    }

    /**
     * 画直线
     */
    private void drawLine(Canvas canvas) {
        int outSizeLineWidth = 1;
        mOutSidePaint.setStrokeWidth(outSizeLineWidth);
        mOutSidePaint.setStyle(Style.STROKE);
        // Both lines share one alpha: the larger of their drag amounts.
        mOutSidePaint.setAlpha((int) Math.max(mLineParamValue1[4], mLineParamValue2[4]));

        float[] mPf1 = new float[4];
        // Each line runs diagonalLine each way from its point along its angle; at angle 0 through
        // (x, y) it goes from (x - d, y) to (x + d, y).
        mPf1[0] = mLineParamValue1[0] - (float) (diagonalLine * Math.cos(mLineParamValue1[2] * Math.PI / 180.f));
        mPf1[1] = mLineParamValue1[1] - (float) (diagonalLine * Math.sin(mLineParamValue1[2] * Math.PI / 180.f));
        mPf1[2] = mLineParamValue1[0] + (float) (diagonalLine * Math.cos(mLineParamValue1[2] * Math.PI / 180.f));
        mPf1[3] = mLineParamValue1[1] + (float) (diagonalLine * Math.sin(mLineParamValue1[2] * Math.PI / 180.f));
        float[] mPf2 = new float[4];
        mPf2[0] = mLineParamValue2[0] - (float) (diagonalLine * Math.cos(mLineParamValue2[2] * Math.PI / 180.f));
        mPf2[1] = mLineParamValue2[1] - (float) (diagonalLine * Math.sin(mLineParamValue2[2] * Math.PI / 180.f));
        mPf2[2] = mLineParamValue2[0] + (float) (diagonalLine * Math.cos(mLineParamValue2[2] * Math.PI / 180.f));
        mPf2[3] = mLineParamValue2[1] + (float) (diagonalLine * Math.sin(mLineParamValue2[2] * Math.PI / 180.f));
        canvas.drawLine(mPf1[0], mPf1[1], mPf1[2], mPf1[3], mOutSidePaint);
        canvas.drawLine(mPf2[0], mPf2[1], mPf2[2], mPf2[3], mOutSidePaint);
    }

    /**
     * 画点
     */
    private void drawPoint(Canvas canvas) {
        // 中心角标
        mInSidePaint.setAlpha(MIN_VALUE * 2);
        // Dots of radius 15 mark both lines' points; onDraw shows them only in LINE_SECOND_DRAG.
        canvas.drawCircle(mLineParamValue1[0], mLineParamValue1[1], 15, mInSidePaint);
        canvas.drawCircle(mLineParamValue2[0], mLineParamValue2[1], 15, mInSidePaint);
    }


    @Override
    protected void onDraw(Canvas canvas) {
        // While a guide is shown it redraws every 10 ms, with no end. In all other states nothing
        // is drawn. The guide's points are screen positions, so the canvas is moved to match.
        int[] onScreen = new int[2];
        getLocationOnScreen(onScreen);
        canvas.save();
        canvas.translate(-onScreen[0], -onScreen[1]);
        if (mNowDrawView == PGEditTiltShiftView.DrawView.CIRCLE) {
            drawCircle(canvas);
            postInvalidateDelayed(10);
        } else if (mNowDrawView == PGEditTiltShiftView.DrawView.LINE_FIRST_DRAG || mNowDrawView == PGEditTiltShiftView.DrawView.LINE_MULTI_DRAG) {
            drawLine(canvas);
            postInvalidateDelayed(10);
        } else if (mNowDrawView == PGEditTiltShiftView.DrawView.LINE_SECOND_DRAG) {
            drawLine(canvas);
            drawPoint(canvas);
            postInvalidateDelayed(10);
        }
        canvas.restore();
        super.onDraw(canvas);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Masking drops the pointer index bits, so ACTION_POINTER_DOWN and ACTION_POINTER_UP match
        // for any finger.
        final int action = event.getAction() & MotionEvent.ACTION_MASK;
        float x, y;
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                x = event.getRawX();
                y = event.getRawY();
                // Only a down with no guide active starts a new one, and only inside the photo;
                // returning false leaves that gesture unclaimed.
                if (mNowDrawView == PGEditTiltShiftView.DrawView.NONE) {
                    if (mTiltShiftViewListener.tiltShiftType() == PGEditConstant.TILT_SHIFT_TYPE.CIRCLE) {
                        if (x <= photoLeft || x >= photoRight || y <= photoTop || y >= photoBottom) {
                            return false;
                        }
                        mNowDrawView = PGEditTiltShiftView.DrawView.CIRCLE;
                        mCircleParamValue[0] = x;
                        mCircleParamValue[1] = y;
                        mCircleParamValue[2] = 0;
                        mCircleParamValue[3] = 0;
                        // A new ellipse starts with zero radii, [4] at MIN_VALUE and no turn; the
                        // drag that follows grows it.
                        mCircleParamValue[4] = 10;
                        mCircleParamValue[5] = 0;
                        postInvalidate();
                    } else if (mTiltShiftViewListener.tiltShiftType() == PGEditConstant.TILT_SHIFT_TYPE.LINE) {
                        if (x <= photoLeft || x >= photoRight || y <= photoTop || y >= photoBottom) {
                            return false;
                        }
                        mNowDrawView = PGEditTiltShiftView.DrawView.LINE_FIRST_DRAG;
                        mLineParamValue1[0] = x;
                        mLineParamValue1[1] = y;
                        mLineParamValue1[2] = 0;
                        mLineParamValue1[3] = 0;
                        mLineParamValue1[4] = 0;
                    } else {
                        // For any other type the down is claimed but nothing starts.
                        return true;
                    }
                    mLastX = x;
                    mLastY = y;
                    return true;
                } else if (mNowDrawView == PGEditTiltShiftView.DrawView.LINE_FIRST_DRAG || mNowDrawView == PGEditTiltShiftView.DrawView.LINE_MULTI_DRAG) {
                    mNowDrawView = PGEditTiltShiftView.DrawView.X_Y_DRAG;
                } else {
                    mNowDrawView = PGEditTiltShiftView.DrawView.X_Y_DRAG;
                }
                mLastX = event.getRawX();
                mLastY = event.getRawY();
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                // The two-finger turn needs a first finger recorded by ACTION_DOWN and exactly two
                // pointers.
                if (mLastX == 0 || mLastY == 0) {
                    return false;
                }
                if (event.getPointerCount() == 2) {
                    mIsPointer2 = true;
                    mLastDistance = distanceBetweenFingers(event);
                } else {
                    return false;
                }

                break;
            case MotionEvent.ACTION_POINTER_UP:
                mIsPointer2 = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // A two-finger move from these states switches to POINT_2_DRAG before turning, so
                // later moves in the same gesture reach the POINT_2_DRAG case and return false.
                if (mIsPointer2 && (mNowDrawView == PGEditTiltShiftView.DrawView.CIRCLE ||
                        mNowDrawView == PGEditTiltShiftView.DrawView.LINE_SECOND_DRAG ||
                        mNowDrawView == PGEditTiltShiftView.DrawView.OUT_SIDE_FIRST_DRAG)) {
                    mNowDrawView = PGEditTiltShiftView.DrawView.POINT_2_DRAG;
                    // 计算旋转角度
                    double mDistance = distanceBetweenFingers(event);
                    // Acts only when finger spacing changed. as is the L1 change of the finger
                    // vector since the last event; when it is no larger than the vector's own L1
                    // length, both distances are negated, which flips the sign of the change.
                    if (Math.abs(mDistance - mLastDistance) > 0) {
                        // 2手指逆时针旋转时距离取负，顺时针旋转时取正
                        float as = Math.abs(event.getX(0) - event.getX(1) - mLastVectorX)
                                + Math.abs(event.getY(0) - event.getY(1) - mLastVectorY);
                        if (as <= Math.abs(event.getX(0) - event.getX(1)) + Math.abs(event.getY(0) - event.getY(1))){
                            mDistance = -mDistance;
                            mLastDistance = -mLastDistance;
                        }

                        // Example: spacing 400 to 420 adds 20 / 200 = 0.1 degree, or -0.1 when
                        // negated; clamp keeps [5] at 0 or above.
                        double mDegree = (mDistance - mLastDistance) / 200.f;

                        mCircleParamValue[5] = clamp(mCircleParamValue[5], (float) mDegree);
                        mLastDistance = Math.abs(mDistance);
                        postInvalidate();
                    }
                } else {
                    switch (mNowDrawView) {
                        case NONE:
                            break;
                        case CIRCLE:
                            // Reached in the gesture that created the ellipse, since a later down
                            // switches to X_Y_DRAG. Each step's length is added to [4].
                            x = event.getRawX() - mLastX;
                            y = event.getRawY() - mLastY;
                            mLastX = event.getRawX();
                            mLastY = event.getRawY();
                            float dis = (float) Math.sqrt(x * x + y * y);
                            if (dis >= 0) {
                                mCircleParamValue[4] = clamp(mCircleParamValue[4], dis);
                                float ax, ay;

                                if (mCircleParamValue[4] == MIN_VALUE) {
                                    ax = 2.5f;
                                    ay = 2.5f;
                                } else {
                                    ax = 2;
                                    ay = 2;
                                }
                                // The angle is measured from straight below the center, so |sin|
                                // is the horizontal share and |cos| the vertical one. A finger
                                // right of center grows the horizontal radius by 2 x step and the
                                // vertical by about 0. Radii only grow here.
                                float finger_radians = (float) Math.atan2((mCircleParamValue[0] - event.getRawX()), (event.getRawY() - mCircleParamValue[1]));
                                mCircleParamValue[2] = clamp(mCircleParamValue[2], ax * dis * (float) Math.abs(Math.sin(finger_radians)));
                                mCircleParamValue[3] = clamp(mCircleParamValue[3], ay * dis * (float) Math.abs(Math.cos(finger_radians)));
                                postInvalidate();
                            }
                            break;
                        // Leaving the photo returns false and changes nothing. On each move, [4]
                        // grows by the finger's distance from the line's point, not by the step,
                        // so it rises quickly.
                        case LINE_FIRST_DRAG:
                            x = event.getRawX();
                            y = event.getRawY();
                            if (x <= photoLeft || x >= photoRight || y <= photoTop || y >= photoBottom) {
                                return false;
                            }

                            x = event.getRawX() - mLineParamValue1[0];
                            y = event.getRawY() - mLineParamValue1[1];
                            mLineParamValue1[4] = clamp(mLineParamValue1[4], (float) Math.sqrt(x * x + y * y));
                            postInvalidate();
                            break;
                        // Works like LINE_FIRST_DRAG, for the second line.
                        case LINE_SECOND_DRAG:
                            x = event.getRawX();
                            y = event.getRawY();
                            if (x <= photoLeft || x >= photoRight || y <= photoTop || y >= photoBottom) {
                                return false;
                            }
                            x = event.getRawX() - mLineParamValue2[0];
                            y = event.getRawY() - mLineParamValue2[1];
                            mLineParamValue2[4] = clamp(mLineParamValue2[4], (float) Math.sqrt(x * x + y * y));
                            postInvalidate();
                            break;
                        case X_Y_DRAG:
                            // For the ellipse, the center follows the finger's step and stays
                            // inside the photo rectangle.
                            x = event.getRawX() - mLastX;
                            y = event.getRawY() - mLastY;
                            mLastX = event.getRawX();
                            mLastY = event.getRawY();
                            if (mTiltShiftViewListener.tiltShiftType() == PGEditConstant.TILT_SHIFT_TYPE.CIRCLE) {
                                mCircleParamValue[0] = clamp(mCircleParamValue[0], x, photoLeft, photoRight);
                                mCircleParamValue[1] = clamp(mCircleParamValue[1], y, photoTop, photoBottom);
                                postInvalidate();
                                return true;
                            } else if (mTiltShiftViewListener.tiltShiftType() == PGEditConstant.TILT_SHIFT_TYPE.LINE) {
                                // While the second line is unset, the gesture becomes
                                // LINE_FIRST_DRAG. This move shifts the first line's point and
                                // adds the step's direction to its angle, and later moves go
                                // through the LINE_FIRST_DRAG case. Otherwise steps under 0.3 px
                                // are skipped.
                                if (mNowDrawView == PGEditTiltShiftView.DrawView.NONE || (mNowDrawView == PGEditTiltShiftView.DrawView.X_Y_DRAG && mLineParamValue2[4] == 0)) {
                                    mNowDrawView = PGEditTiltShiftView.DrawView.LINE_FIRST_DRAG;
                                } else if (mNowDrawView == PGEditTiltShiftView.DrawView.X_Y_DRAG
                                        && mLineParamValue1[4] != 0) {
                                    // 移动距离过小时忽略
                                    if (Math.sqrt(Math.pow(Float.isNaN(x) ? 0 : x, 2) + Math.pow(Float.isNaN(y) ? 0 : y, 2)) < 0.3f) {
                                        return true;
                                    }
                                }

                                // 改变第几条线的角度
                                if (mNowDrawView == PGEditTiltShiftView.DrawView.LINE_FIRST_DRAG) {
                                    mLineParamValue1[0] = clamp(mLineParamValue1[0], x, photoLeft, photoRight);
                                    mLineParamValue1[1] = clamp(mLineParamValue1[1], y, photoTop, photoBottom);
                                    if (mLineParamValue2[4] != 0) {
                                        // A step of (3, 3) gives atan2 = 0.785 rad, so about 45
                                        // degrees is added; clamp keeps the angle at 0 or above.
                                        mLineParamValue1[2] = clamp(mLineParamValue1[2], (float) (Math.atan2(y, x) * RADIAN) + 90);
                                    } else {
                                        mLineParamValue1[2] = clamp(mLineParamValue1[2], (float) (Math.atan2(y, x) * RADIAN));
                                    }
                                    postInvalidate();
                                } else if (mNowDrawView == PGEditTiltShiftView.DrawView.X_Y_DRAG) {
                                    // With both lines set, the second line's angle gains the
                                    // step's direction plus the first line's angle; its point
                                    // stays put.
                                    mLineParamValue2[2] = clamp(mLineParamValue2[2],
                                            (float) (Math.atan2(y, x) * RADIAN)
                                                    + mLineParamValue1[2]);
                                }
                                postInvalidate();
                            }
                            break;
                        case POINT_2_DRAG:
                            return false;
                        case OUT_SIDE_FIRST_DRAG:
                            // This case does not update mLastX and mLastY, so the step is measured
                            // from the last position recorded elsewhere, normally the down point.
                            x = event.getRawX() - mLastX;
                            y = event.getRawY() - mLastY;
                            double distance =   Math.sqrt(x * x + y * y);
                            float mLineLong = (float) Math.sqrt(
                                    Math.pow(mLineParamValue1[0] - mCircleParamValue[0], 2) + Math.pow(mLineParamValue1[1] - mCircleParamValue[1], 2)
                            );
                            float mDiffVectorX = event.getRawX() - mLastVectorX;
                            float mDiffVectorY = event.getRawY() - mLastVectorY;

                            // 向中心方向移动时距离取负
                            if (mDiffVectorX*(mLineParamValue1[0] - mCircleParamValue[0]) +
                                    mDiffVectorY*(mLineParamValue1[1] - mCircleParamValue[1]) < 0){
                                distance = -distance;
                            }

                            // The distance is divided by the center-to-point length and floored at
                            // -0.8, then multiplied by the smaller radius ratio, and the step
                            // shrinks by that factor. Example: radii 100 and 50 give 0.5; distance
                            // 40 over length 200 gives 0.2, so k = 0.1.
                            mLineLong = Math.max((float) distance / mLineLong, -0.8f);
                            float k = Math.min(mCircleParamValue[2] / mCircleParamValue[3], mCircleParamValue[3] / mCircleParamValue[2]) * mLineLong;
                            x *= Math.abs(k);
                            y *= Math.abs(k);

                            mCircleParamValue[4] = clamp(mCircleParamValue[4], (float) distance);
                            // min(v, 0.3v) cuts growth to 30 percent but keeps shrinking at full
                            // size: +10 becomes +3, while -10 stays -10. The radii change only
                            // while the sum of each radius over its photo side stays above 0.1.
                            if (Math.abs(mCircleParamValue[2] + Math.min(x, 0.3f * x)) / photoWidth + Math.abs(mCircleParamValue[3] +
                                    Math.min(y, 0.3f * y)) / photoHeight > mMinRoundRate / photoHeight) {
                                mCircleParamValue[2] = clamp(mCircleParamValue[2], Math.min(x, 0.3f * x));
                                mCircleParamValue[3] = clamp(mCircleParamValue[3], Math.min(y, 0.3f * y));
                            }
                            postInvalidate();
                            break;
                        default:
                            break;
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                x = event.getRawX();
                y = event.getRawY();
                // Called on every release, before the state settles.
                mTiltShiftViewListener.showRadioButton();
                // With the line type, a first line released outside the photo is dropped and the
                // state returns to NONE; either way the up is not claimed.
                if (mNowDrawView == PGEditTiltShiftView.DrawView.LINE_FIRST_DRAG && (x <= photoLeft || x >= photoRight || y <= photoTop || y >= photoBottom)) {
                    if (mTiltShiftViewListener.tiltShiftType() == PGEditConstant.TILT_SHIFT_TYPE.LINE) {
                        mNowDrawView = PGEditTiltShiftView.DrawView.NONE;
                        mLineParamValue1[0] = 0;
                        mLineParamValue1[1] = 0;
                        mLineParamValue1[2] = 0;
                        mLineParamValue1[3] = 0;
                        mLineParamValue1[4] = 0;
                        postInvalidate();
                    }
                    return false;
                } else if (mNowDrawView == PGEditTiltShiftView.DrawView.LINE_FIRST_DRAG) {
                    mNowDrawView = PGEditTiltShiftView.DrawView.LINE_MULTI_DRAG;
                } else if (mNowDrawView == PGEditTiltShiftView.DrawView.X_Y_DRAG) {
                    mNowDrawView = mTiltShiftViewListener.tiltShiftType() == PGEditConstant.TILT_SHIFT_TYPE.CIRCLE
                            ? PGEditTiltShiftView.DrawView.CIRCLE : PGEditTiltShiftView.DrawView.LINE_SECOND_DRAG;
                } else if (mNowDrawView == PGEditTiltShiftView.DrawView.POINT_2_DRAG) {
                    if (mCircleParamValue[4] > 0.9 * mCircleParamValue[2]) {
                        mNowDrawView = PGEditTiltShiftView.DrawView.OUT_SIDE_FIRST_DRAG;
                    } else {
                        mNowDrawView = PGEditTiltShiftView.DrawView.CIRCLE;
                    }
                } else if (mNowDrawView == PGEditTiltShiftView.DrawView.OUT_SIDE_FIRST_DRAG) {
                    mNowDrawView = PGEditTiltShiftView.DrawView.CIRCLE;
                }
                break;
            case MotionEvent.ACTION_OUTSIDE:
            case MotionEvent.ACTION_CANCEL:
                return false;
            default:
                break;
        }
        // Kept for the next event's turn and outside-drag direction tests.
        if (event.getPointerCount() > 1) {
            mLastVectorX = event.getX(0) - event.getX(1);
            mLastVectorY = event.getY(0) - event.getY(1);
        }
        return true;
    }

    /**
     * 求两手指间的距离
     */
    final double distanceBetweenFingers(MotionEvent event) {
        // Needs at least two pointers, and uses the event's view-relative coordinates, unlike the
        // raw ones used elsewhere.
        float disX = event.getX(0) - event.getX(1);
        float disY = event.getY(0) - event.getY(1);
        return Math.sqrt(disX * disX + disY * disY);
    }

    /**
     * 设置新增的拖动距离
     *
     * @param valueOld  旧值
     * @param valueAdd  增加的值
     * @param limitLeft 最小点的值
     * @param limitRight 最大点的值
     */
    private float clamp(float valueOld, float valueAdd, int limitLeft, int limitRight) {
        // Adds, then limits: clamp(5, -8, 0, 1000000) gives 0.
        float value = valueOld + valueAdd;
        if (value < limitLeft) {
            value = limitLeft;
        } else if (value > limitRight) {
            value = limitRight;
        }
        return value;
    }

    /**
     * 按默认范围(0~1000000)限制新增的拖动距离
     * @param valueOld 旧值
     * @param valueAdd 增加的值
     */
    private float clamp(float valueOld, float valueAdd) {
        // With a floor of 0, radii, drag amounts and angles edited through it never go negative.
        return clamp(valueOld, valueAdd, 0, 1000000);
    }

    /**
     * Shows an existing ellipse and leaves the line arrays as they were.
     */
    public void showCircleTiltShift(float[] circleParamValue) {
        mNowDrawView = PGEditTiltShiftView.DrawView.CIRCLE;
        mCircleParamValue = circleParamValue;
        postInvalidate();
    }

    /**
     * Shows existing lines in LINE_MULTI_DRAG and drops the ellipse array.
     */
    public void showLineTiltShift(float[] lineParamValue1, float[] lineParamValue2) {
        mNowDrawView = PGEditTiltShiftView.DrawView.LINE_MULTI_DRAG;
        mLineParamValue1 = lineParamValue1;
        mLineParamValue2 = lineParamValue2;
        mCircleParamValue = null;
        postInvalidate();
    }

    /**
     * Stores the arrays by reference in state NONE, so nothing is drawn until a touch starts a
     * guide, which then writes into them.
     */
    public void initCircleTiltShift(float[] circleParamValue) {
        mCircleParamValue = circleParamValue;
        mLineParamValue1 = null;
        mLineParamValue2 = null;
        mNowDrawView = PGEditTiltShiftView.DrawView.NONE;
        postInvalidate();
    }

    public void initLineTiltShift(float[] lineParamValue1, float[] lineParamValue2) {
        mLineParamValue1 = lineParamValue1;
        mLineParamValue2 = lineParamValue2;
        mCircleParamValue = null;
        mNowDrawView = PGEditTiltShiftView.DrawView.NONE;
        postInvalidate();
    }

    /**
     * Touch handling writes into the arrays, so an init call is needed after this before a touch
     * starts a guide. invalidate, unlike postInvalidate, must run on the UI thread.
     */
    public void clearTiltShift() {
        mCircleParamValue = null;
        mLineParamValue1 = null;
        mLineParamValue2 = null;
        mNowDrawView = PGEditTiltShiftView.DrawView.NONE;
        invalidate();
    }

    /**
     * Must be set before any touch, since onTouch calls it on every release.
     */
    public void setTilfShiftViewListener(PGEditTiltShiftView.TiltShiftViewListener listener) {
        mTiltShiftViewListener = listener;
    }

    /**
     * NONE waits for a new guide, and CIRCLE and the LINE states are drawn. X_Y_DRAG moves a guide
     * during a gesture, POINT_2_DRAG is a two-finger turn, and OUT_SIDE_FIRST_DRAG resizes the
     * ellipse. ACTION_UP settles gesture states back into drawn ones.
     */
    enum DrawView {
        NONE, CIRCLE, LINE_FIRST_DRAG, LINE_MULTI_DRAG, LINE_SECOND_DRAG, X_Y_DRAG, POINT_2_DRAG, OUT_SIDE_FIRST_DRAG
    }

    /**
     * The screen that holds the view: it tells which guide to draw and shows its radio button when
     * a touch ends.
     */
    public interface TiltShiftViewListener {
        /**
         * Read on new-guide downs, on X_Y_DRAG moves and on releases, to choose between the
         * ellipse and the lines.
         */
        PGEditConstant.TILT_SHIFT_TYPE tiltShiftType();

        /**
         * Called at the start of every ACTION_UP.
         */
        void showRadioButton();
    }
}
