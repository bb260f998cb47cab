/*
 * A horizontal tag picker: each tag gets an equal slot holding a label and a dot, and a line below
 * carries a thumb the user can drag. Dragging moves the thumb freely between the padded ends.
 * Lifting or tapping picks the tag whose label center is nearest, tells the listener and slides
 * the thumb there with a Scroller, which onDraw advances one frame at a time. The first draw,
 * while mSeekLength is 0, computes the layout and stores each label center in mPositions for touch
 * handling to read, so setTags and setThumbDrawable must come before it. reset clears the layout
 * so the next draw rebuilds it.
 */
package us.renbenix.edit.sdk.base.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Scroller;

public class PGEditTiltShiftSeekBar extends View {

    private String[] mTags;
    /**
     * Label size in pixels, also part of the height stacked by onDraw and onMeasure.
     */
    private float mTextHeight;
    private float mNailRadius;
    private Drawable mThumbDrawable;
    /**
     * Space between left and right padding; 0 means the layout has not been computed yet.
     */
    private float mSeekLength;
    private float mSeekLineStart;
    private float mSeekLineEnd;
    /**
     * Width of each tag's equal slot: mSeekLength divided by the tag count.
     */
    private float mTagWidth;
    /**
     * Thumb center x in view coordinates; 0 means unplaced, and the next draw puts it on the
     * current tag's label center.
     */
    private float mThumbOffset;
    private Scroller mScroller;
    private float mLineHeight;
    private float mTextPadding;
    private float mThumbPadding;
    private int mThumbX = 0;
    private int mThumbY = 0;
    private int mCurIndex = 0;
    private float mTagPadding = 2f;
    /**
     * Label center x for each tag, rewritten on every draw.
     */
    private float mPositions[];
    private Paint mTextPaint;
    private Paint mTextHighlightPaint;
    private Paint mNailPaint;
    private Paint mNailHighlightPaint;
    private Paint mLinePaint;
    private GestureDetector mGestureDetector;
    private SeekBarGestureListener mGestureListener;

    private PGEditTiltShiftOnSeekChangeListener mListener;

    public PGEditTiltShiftSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Sizes are fixed pixel values, not scaled by screen density.
        mTextPadding = 10f;
        mThumbPadding = 20f;
        mNailRadius = 8f;
        mLineHeight = 4f;
        mTextHeight = 30f;
        init();
    }

    /**
     * 初始化
     */
    private void init() {
        mScroller = new Scroller(getContext());
        mGestureListener = new SeekBarGestureListener();
        mGestureDetector = new GestureDetector(getContext(), mGestureListener);
        mTextPaint = new Paint();
        mTextPaint.setAntiAlias(true);
        mTextPaint.setColor(Color.parseColor("#596268"));
        mTextPaint.setTextSize(mTextHeight);
        mTextHighlightPaint = new Paint();
        mTextHighlightPaint.setAntiAlias(true);
        mTextHighlightPaint.setColor(Color.parseColor("#ffe049"));
        mTextHighlightPaint.setTextSize(mTextHeight);
        mNailPaint = new Paint();
        mNailPaint.setAntiAlias(true);
        mNailPaint.setColor(Color.parseColor("#596268"));
        mNailPaint.setAlpha(200);
        mNailHighlightPaint = new Paint();
        mNailHighlightPaint.setAntiAlias(true);
        mNailHighlightPaint.setColor(Color.parseColor("#ffe049"));
        mNailHighlightPaint.setAlpha(200);
        mLinePaint = new Paint();
        mLinePaint.setAntiAlias(true);
        mLinePaint.setColor(Color.parseColor("#596268"));
    }

    /**
     * 找到离x最近的标签位置，选中该标签并通知监听者
     *
     * @param x 滑块的横坐标
     * @return 选中标签的横坐标
     */
    private float updatePosition(float x) {
        // Takes the first label center at or right of x, then the previous one if that is strictly
        // closer; x at or left of the first center gives 0, x past the last gives the last.
        // Example: centers 100, 300, 500 and x = 180: the first center not below 180 is 300, and
        // |100 - 180| = 80 < 120, so index 0. A tie goes right. The listener is told every time,
        // even when the index is unchanged.
        int position = mPositions.length - 1;
        if (x > mPositions[0]) {
            for (int i = 0; i < mPositions.length; i++) {
                if (x <= mPositions[i]) {
                    position = i;
                    break;
                }
            }
            if (x <= mPositions[position]) {
                // position is at least 1 here because x lies right of the first center, so
                // position - 1 is a valid index.
                float prev = mPositions[position - 1];
                float cur = mPositions[position];
                if (Math.abs(prev - x) < Math.abs(cur - x)) {
                    position = position - 1;
                }
            }
        } else {
            position = 0;
        }

        mCurIndex = position;

        if (mListener != null) {
            mListener.onSeekChanged(mTags[position], position);
        }
        return mPositions[position];
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Runs once per reset; zeroing mSeekLength makes the next draw redo it with the current
        // width and tags.
        if (0 == mSeekLength) {
            int width = getWidth();
            mSeekLength = width - this.getPaddingLeft() - this.getPaddingRight();
            mSeekLineStart = this.getPaddingLeft();
            mSeekLineEnd = width - this.getPaddingRight();
            mTagWidth = mSeekLength / mTags.length;
            mPositions = new float[mTags.length];
        }

        // startPos is the top of the stacked content (text, dot, paddings, thumb), placed so the
        // block sits centered vertically.
        float height = this.getMeasuredHeight() / 2;
        float internal = mTextHeight + 2 * mNailRadius + mThumbDrawable.getIntrinsicHeight() + mTextPadding + mThumbPadding;
        internal /= 2;
        float startPos = height - internal;

        Rect textBound = new Rect();
        for (int i = 0; i < mTags.length; i++) {
            mTextPaint.getTextBounds(mTags[i], 0, mTags[i].length(), textBound);
            float textW = textBound.width();
            // Centers each label in its slot: at 600 px wide with no padding and three tags, slots
            // are 200 wide, so a 40 px label in slot 1 starts at 280 and its center, where the dot
            // goes, is 300.
            float posX = mTagWidth * i + (mTagWidth - textW) / 2;
            posX += this.getPaddingLeft();
            float nailPos = posX + textW / 2;
            if (mCurIndex == i) {
                canvas.drawText(mTags[i], posX, startPos + mTextHeight, mTextHighlightPaint);
                canvas.drawCircle(nailPos, startPos + mTextHeight + mNailRadius + mTextPadding, mNailRadius, mNailHighlightPaint);
            } else {
                canvas.drawText(mTags[i], posX, startPos + mTextHeight, mTextPaint);
                canvas.drawCircle(nailPos, startPos + mTextHeight + mNailRadius + mTextPadding, mNailRadius, mNailPaint);
            }
            float position = textW / 2 + posX;
            mPositions[i] = position;
        }
        if (0 == mThumbOffset) {
            mThumbOffset = mPositions[mCurIndex];
        }
        if (mThumbDrawable != null) {
            int height2 = mThumbDrawable.getIntrinsicHeight();
            int width2 = mThumbDrawable.getIntrinsicWidth();
            mThumbX = Math.round(mThumbOffset) - width2 / 2;
            // Offset below startPos of the thumb top, before the extra 10 px shared by the thumb
            // and the line.
            mThumbY = Math.round(mTextHeight + 2 * mNailRadius + mTextPadding + mThumbPadding);

            int left = mThumbX;
            int top = Math.round(mThumbY + startPos + 10);
            int right = left + width2;
            int paddingLeft = this.getPaddingLeft();
            float startX = paddingLeft;
            float endX = startX + mSeekLength;
            // The line's top edge sits at the thumb's vertical middle: the thumb top offset plus
            // half the thumb height.
            float currentVal = (mTextHeight + 2 * mNailRadius + mTextPadding + height2 / 2 + mThumbPadding + startPos) + 10;
            canvas.drawRect(startX, currentVal, endX, currentVal + mLineHeight, mLinePaint);

            mThumbDrawable.setBounds(left, top, right, top + height2);
            mThumbDrawable.draw(canvas);
        }
        // While the snap slide runs, the thumb takes the scroller's x and another frame is
        // requested; the new offset shows on that next frame.
        if (mScroller.computeScrollOffset()) {
            int x = mScroller.getCurrX();
            mThumbOffset = x;
            this.invalidate();
        }
        super.onDraw(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        final int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        // For AT_MOST (wrap_content), height is the stacked content plus vertical padding, and
        // width takes the spec size.
        if (heightMode == MeasureSpec.AT_MOST) {
            int height = Math.round(mTextHeight + 2 * mNailRadius + mTextPadding + mThumbPadding);

            if (mThumbDrawable != null) {
                height += mThumbDrawable.getIntrinsicHeight();
            }

            int padding = this.getPaddingTop() + this.getPaddingBottom();
            height += padding;

            setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), height);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    /**
     * Returns the thumb to tag 0 and forces the layout to be rebuilt on the next draw, but
     * requests no redraw itself.
     */
    public void reset() {
        mSeekLength = 0;
        mSeekLineStart = 0;
        mSeekLineEnd = 0;
        mThumbOffset = 0;
        mCurIndex = 0;
        mScroller.abortAnimation();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // For a tap, the detector handles ACTION_UP through onSingleTapUp and returns true, so the
        // manual onUp below runs only after other gestures, such as a drag.
        if (mGestureDetector.onTouchEvent(event)) {
            return true;
        }
        switch (event.getAction()) {
            // GestureDetector has no up callback, so a release after a drag is sent here by hand
            // to snap the thumb.
            case MotionEvent.ACTION_UP: // 当手离开屏幕的时候事件
                mGestureListener.onUp(event);
                return true;
        }
        return false;
    }

    public void setOnSeekChangeListener(PGEditTiltShiftOnSeekChangeListener listener) {
        mListener = listener;
    }

    /**
     * Selects a tag whose text is equal, without telling the listener; an unknown name changes
     * nothing. Zeroing mThumbOffset makes the next draw place the thumb at once, with no slide.
     */
    public void setPosition(String pos) {
        for (int i = 0; i < mTags.length; i++) {
            if (mTags[i].equals(pos)) {
                mCurIndex = i;
                mThumbOffset = 0;
                mScroller.abortAnimation();
                this.invalidate();
                break;
            }
        }
    }

    /**
     * Layout fields sized from the tag count are rebuilt only on a draw after reset, so changing
     * tags after the first draw also calls for reset.
     */
    public void setTags(String[] tags) {
        mTags = tags;
    }

    /**
     * Changes the measured height too, but requests no new layout.
     */
    public void setTextHeight(float height) {
        mTextHeight = height;
        mTextPaint.setTextSize(mTextHeight);
        mTextHighlightPaint.setTextSize(mTextHeight);
    }

    public void setThumbDrawable(Drawable drawable) {
        mThumbDrawable = drawable;
    }

    /**
     * 拖动滑块，抬起或点击时吸附到最近的标签
     */
    private class SeekBarGestureListener extends GestureDetector.SimpleOnGestureListener {

        /**
         * Not called by the detector; onTouchEvent calls it on ACTION_UP. It snaps from wherever
         * the drag left the thumb.
         */
        public boolean onUp(MotionEvent e) {
            float target = updatePosition(mThumbOffset);
            // startScroll uses the Scroller's default duration; only the x axis moves.
            mScroller.startScroll(Math.round(mThumbOffset), 0, Math.round(target - mThumbOffset), 0);
            invalidate();
            return true;
        }

        @Override
        public boolean onDown(MotionEvent e) {
            return true;
        }

        @Override
        public void onLongPress(MotionEvent e) {

        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            // distanceX is the previous x minus the current one, so subtracting it moves the thumb
            // with the finger; the result stays between the line's ends.
            float offset = mThumbOffset - distanceX;
            if (offset < mSeekLineStart) {
                offset = mSeekLineStart;
            } else if (offset > mSeekLineEnd) {
                offset = mSeekLineEnd;
            }
            mThumbOffset = offset;
            invalidate();
            return true;
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            // Snaps to the label nearest the tap, sliding from wherever the thumb is now.
            float target = updatePosition(e.getX());
            mScroller.startScroll(Math.round(mThumbOffset), 0, Math.round(target - mThumbOffset), 0);
            invalidate();
            return true;
        }
    }
}
