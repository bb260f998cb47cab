/*
 * An ImageView whose drawing, bitmap conversion and rotation setter are native methods with no
 * Java body; the Java code only builds its Paint. All three constructors give the same red,
 * anti-aliased, filled paint with stroke width 2.
 */
package com.alnetec.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.ali.fixHelper;

public class SlopeImageView extends ImageView {
	private Paint paint;
	/**
	 * Set only through the native setRotate; no Java code here reads it, and it starts at 0.
	 */
	private int rotate;

	static {
		fixHelper.fixfunc(new int[]{2594,2595,2596,2597,2598,2599});
	}

	/**
	 * Used when the view is created in code; the two- and three-argument forms serve layout
	 * inflation with attributes and a default style.
	 */
	public SlopeImageView(Context context) {
		super(context, null);
		paint = new Paint();
		paint.setAntiAlias(true);			//设置画笔为抗锯齿
        paint.setColor(Color.RED);			//设置画笔颜色
        paint.setStrokeWidth(2);			//线宽
        paint.setStyle(Style.FILL);
	}

	public SlopeImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		paint = new Paint();
		paint.setAntiAlias(true);			//设置画笔为抗锯齿
        paint.setColor(Color.RED);			//设置画笔颜色
        paint.setStrokeWidth(2);			//线宽
        paint.setStyle(Style.FILL);
	}

	public SlopeImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		paint = new Paint();
		paint.setAntiAlias(true);			//设置画笔为抗锯齿
        paint.setColor(Color.RED);			//设置画笔颜色
        paint.setStrokeWidth(2);			//线宽
        paint.setStyle(Style.FILL);
	}
	
	@Override
	protected native void onDraw(Canvas canvas);
	
	private native Bitmap getCircleBitmap(Bitmap bitmap);
	
	public native void setRotate(int rotate);
}
