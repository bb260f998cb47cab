/*
 * Draws a stopwatch. While flag is set, a background thread adds one to second every 10 ms and
 * sets the progress to second / 60. onDraw paints a ring, an arc for the progress past the last
 * whole hundred, and the time as mm:ss.cc text. Detaching interrupts the thread and prepares a new
 * one; attaching restarts it if counting is on. With the default max of 100, the arc sweeps once
 * every 6000 ticks, which is one minute.
 */
package com.welnelor.soundmeter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 定义一个CircleProgressBar继承View
 * */
public class CircleProgressBar extends View {
	private static final String TAG = CircleProgressBar.class.getSimpleName();
	
	/**
	 * True means circeThread has not been started yet; it prevents a second start call, which
	 * Thread rejects.
	 */
	private boolean threadStarted = true;;
	private final Context mContext;
	/**
	 * 定义RectF对象
	 * */
	private RectF mRectF;
	/**
	 * 定义Paint对象
	 * */
	private Paint mPaint;
	/**
	 * 定义圆的宽度
	 * */
	private final int mCircleLineStrokeWidth = 20;
	private final int mTxtStrokeWidth = 1;
	/**
	 * 定义进度的最大值
	 * */
	private int mMaxProgress = 100;
	/**
	 * 定义计时数值，单位为10毫秒
	 * */
	private int second = 0;
	/**
	 * 定义是否正在计时
	 * */
	private volatile boolean flag = false;
	/**
	 * 定义色彩变化
	 * */
	private int[] color = { -1447447, -877962, -16730130, -877409,
			-3895105, -8466700 };
	/**
	 * 定义当前进度，初始0
	 * */
	private int mProgress = 0;

	public CircleProgressBar(Context context, AttributeSet attrs) {
		super(context, attrs);

		mContext = context;

		mRectF = new RectF();

		mPaint = new Paint();
	}
	
	private final Runnable circeTask = new Runnable() {

		@Override
		public void run() {
			try {
				while (true) {
					if (flag) {
						// This shares a lock with dateReset, so a reset cannot land between
						// reading second and incrementing it.
						synchronized (CircleProgressBar.this) {
							setProgressNotInUiThread(second / 60);
							second++;
						}
					}
					// Also sleeps while stopped, so a paused timer does not spin the CPU.
					Thread.sleep(10);
				}
			} catch (InterruptedException e) {

				e.printStackTrace();
			}
		}
	};

	/**
	 * A Thread can run only once, so onDetachedFromWindow replaces this one with a new Thread over
	 * the same task.
	 */
	Thread circeThread = new Thread(circeTask);

	public void startCirce() {
		flag = true;
		if (threadStarted) {
			circeThread.start();
			threadStarted = false;
		}
	}

	public boolean getFlag() {
		return flag;
	}

	public void stopCirce() {
		flag = false;
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		if (flag && threadStarted) {
			circeThread.start();
			threadStarted = false;
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		if (!threadStarted) {
			// The interrupt makes the sleep throw InterruptedException, which ends run.
			circeThread.interrupt();
			circeThread = new Thread(circeTask);
			threadStarted = true;
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		/**
		 * 视图宽度
		 * */
		int xPoint = getWidth();
		/**
		 * 视图高度
		 * */
		int yPoint = getHeight();
		if (xPoint != yPoint) {
			xPoint = Math.min(xPoint, yPoint);
			yPoint = xPoint;
		}
		

		mPaint.setAntiAlias(true);
		// (mProgress / 100) % 5 is 0 to 4, so the ring uses entries 0 to 4 and the arc the next
		// entry, 1 to 5. For example, progress 150 gives ring colour 1 and arc colour 2.
		mPaint.setColor(color[(mProgress / 100) % 5]);
		canvas.drawColor(Color.TRANSPARENT);

		mPaint.setStrokeWidth(mCircleLineStrokeWidth);
		mPaint.setStyle(Style.STROKE);
		mRectF.left = mCircleLineStrokeWidth / 2; // 左上角x
		mRectF.top = mCircleLineStrokeWidth / 2; // 左上角y
		mRectF.right = xPoint - mCircleLineStrokeWidth / 2; // 右下角x
		mRectF.bottom = yPoint - mCircleLineStrokeWidth / 2; // 右下角y

		canvas.drawArc(mRectF, -90, 360, false, mPaint); // 绘制进度条背景圆圈

		mPaint.setColor(color[(((mProgress / 100) % 5) + 1)]);

		// The sweep is progress % 100 divided by mMaxProgress, times 360, starting from the top;
		// progress 150 with a max of 100 draws 180 degrees.
		canvas.drawArc(
				mRectF,
				-90,
				((mProgress - (mProgress / 100) * 100) / (float) mMaxProgress) * 360,
				false, mPaint);

		// 时间文字绘制
		mPaint.setStrokeWidth(mTxtStrokeWidth);
		String txt = GetMinute(second)+":"+GetSecond(second)+"."+GetMSecond(second);
		int fontSizeTxt = yPoint / 5;
		mPaint.setTextSize(fontSizeTxt);
		int fontWidth = (int) mPaint.measureText(txt, 0, txt.length());
		mPaint.setStyle(Style.FILL);
		canvas.drawText(txt, xPoint / 2 - fontWidth / 2,
				yPoint / 2 + fontSizeTxt / 2, mPaint);

	}

	/**
	 * second counts 10 ms ticks, so sec / 100 is whole seconds. Minutes are padded to two digits
	 * and wrap at 60. For example, 6543 gives 01 here, 05 from GetSecond and 43 from GetMSecond,
	 * drawn as 01:05.43.
	 */
	public String GetMinute(int sec) {
		return ((sec / 100 / 60 % 60 == 0) ? "00"
				: ((sec / 100 / 60 % 60 < 10) ? ("0" + (sec / 100 / 60 % 60))
						: (sec / 100 / 60 % 60) + ""));
	}

	public String GetSecond(int sec) {
		return ((sec / 100 % 60 == 0) ? "00"
				: ((sec / 100 % 60 < 10) ? ("0" + (sec / 100 % 60))
						: (sec / 100 % 60) + ""));
	}

	public String GetMSecond(int sec) {
		return ((sec % 100 == 0) ? "00"
				: ((sec % 100 < 10) ? ("0" + (sec % 100)) : (sec % 100) + ""));
	}

	public int getMaxProgress() {
		return mMaxProgress;
	}

	public void setMaxProgress(int mMaxProgress) {
		this.mMaxProgress = mMaxProgress;
	}

	/**
	 * This calls invalidate, so it must run on the UI thread; the counter thread uses
	 * setProgressNotInUiThread, which posts the redraw instead.
	 */
	public void setProgress(int mProgress) {
		this.mProgress = mProgress;
		invalidate();
	}
	public int getSecond() {
		return second;
	}

	public void setsecond(int usedFlow) {
		this.second = usedFlow;
	}

	/**
	 * postInvalidate lets a reset come from any thread.
	 */
	public synchronized void dateReset() {
		mProgress = 0;
		second = 0;
		postInvalidate();
	}
	public void setProgressNotInUiThread(int mProgress) {
		this.mProgress = mProgress;
		this.postInvalidate();
	}
}
