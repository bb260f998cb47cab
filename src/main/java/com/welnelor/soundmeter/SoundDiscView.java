package com.welnelor.soundmeter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * The noise meter's dial: a half circle from 0 to 120 dB with a needle at the last level and the
 * level written below it.
 */
public class SoundDiscView extends View {
	private static final float MAX_DB = 120;
	private float db;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public SoundDiscView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** Sets the level in dB. Called from the listening thread, so it redraws through postInvalidate. */
	public void setData(float db) {
		this.db = Math.max(0, Math.min(MAX_DB, db));
		postInvalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		float cx = getWidth() / 2f;
		float cy = getHeight() * 0.8f;
		float r = Math.min(cx, cy) * 0.9f;
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(r / 10);
		paint.setColor(Color.LTGRAY);
		canvas.drawArc(new RectF(cx - r, cy - r, cx + r, cy + r), 180, 180, false, paint);
		// 0 dB points left, 120 dB right.
		double angle = Math.PI * (1 - db / MAX_DB);
		paint.setStrokeWidth(r / 30);
		paint.setColor(Color.RED);
		canvas.drawLine(cx, cy, cx + (float) (r * Math.cos(angle)), cy - (float) (r * Math.sin(angle)), paint);
		paint.setStyle(Paint.Style.FILL);
		paint.setColor(Color.BLACK);
		paint.setTextSize(r / 4);
		paint.setTextAlign(Paint.Align.CENTER);
		canvas.drawText((int) db + " dB", cx, cy + r / 4, paint);
	}
}
