/*
 * ImageView that draws its image's bitmap turned by degrees + 180 and centred in the view, in
 * place of ImageView's normal drawing. setPointerDegree stores the angle and requests a redraw.
 */
package com.welnelor.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.widget.ImageView;

public class PointerView extends ImageView {
	public float degrees;
    public Bitmap mBitmap;
	public Paint mPaint;

    public PointerView(Context context) {
        this(context, null);
    }

    public PointerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint = new Paint();
        mPaint.setColor(0xFF7F7F7F);
    }
	
	public void setPointerDegree(float degree){
		degrees = degree;
		invalidate();
	}

    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    /**
     * super.onDraw is not called, so only the rotated bitmap appears. The image has to be a
     * BitmapDrawable for the cast below.
     */
    protected void onDraw(Canvas canvas) {
        Matrix matrix = new Matrix();
        // The image's bitmap is only read when no bitmap is set, and the result is kept for later
        // draws.
        if(mBitmap == null){
    		mBitmap = ((BitmapDrawable) getDrawable()).getBitmap();
        }
        // Shifts by half the bitmap's width on both axes, so a bitmap 100 px wide moves by (-50,
        // -50).
        matrix.postTranslate(-mBitmap.getWidth() / 2, -mBitmap.getWidth() / 2);
        // The extra 180 means a degree of 0 draws the image upside down.
        matrix.postRotate(degrees+180);
        matrix.postTranslate(getWidth() / 2, getHeight() / 2);
        canvas.drawBitmap(mBitmap, matrix, mPaint);
    }
}
