/*
 * Text input fixed at two lines that draws a thin gray rule along its bottom edge on top of the
 * normal rendering.
 */
package com.alnetec.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.EditText;

public class InputEditText extends EditText
{
	private Paint mPaint = new Paint();

	public InputEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
		mPaint.setStyle(Paint.Style.STROKE);
		mPaint.setColor(Color.GRAY);
		super.setLines(2);
	}

	@Override
	public void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// Uses height-1 so the rule stays inside the canvas: on a 100x40 view it runs from (0,39)
		// to (99,39).
		canvas.drawLine(0, this.getHeight()-1, this.getWidth()-1, this.getHeight()-1, mPaint);	
	}
}
