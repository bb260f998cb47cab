/*
 * Runs a screen ruler over the live back-camera preview. onCreate records the display size and
 * wires the header controls. Tapping the toggle calls initCam, which opens the camera, adds two
 * draggable markers, two slanted readouts and two inch scales to the root layout, and sets FLAG.
 * resCam releases the camera, blanks the surface, clears the root and re-adds backview. Preview
 * starts in surfaceCreated, and focusing then repeats through AutoFocusListener and
 * AutoFocusRunnable until mCamera is null. Scale spacing and measured distances both depend on the
 * native getLength of width, high and number.
 */
package com.welnelor.tools;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.Camera;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.math.BigDecimal;

import com.ali.fixHelper;
import com.renrizo.activity.R;

@SuppressWarnings("deprecation")
public class RulerActivity extends NrActivity implements SurfaceHolder.Callback {
	private Backgrongd bg;
	private BackView backview;
	private RelativeLayout layout;
	private SurfaceHolder mHolder;
	/**
	 * Open only from initCam until resCam or a preview failure; surfaceCreated and
	 * AutoFocusRunnable test it for null, so they do nothing after release.
	 */
	Camera mCamera;
	private SurfaceView surface;
	/**
	 * Finishes the activity when tapped, and also shows the camera state icon that
	 * CameraToggleListener swaps.
	 */
	ImageView iv_img;
	private ImageView iv_share;
	private TextView tv_title;
	private TextView ruleropenOrClose;
	private LinearLayout ll_onclick;
	/**
	 * Replaced by a new popup each time initPopuptWindow runs.
	 */
	PopupWindow mPopupWindow;
	View view;
	/**
	 * Root layout holding every dynamic view; initCam adds to it, the scale listeners swap scales
	 * in it, and resCam clears it.
	 */
	RelativeLayout mRl;
	Lineleft mLineleft;
	Lineright mLineright;
	/**
	 * Display size in pixels, read once in onCreate; view positions, bitmap sizes and every
	 * getLength call use these values.
	 */
	int width, high;
	/**
	 * Scale setting edited in the popup, starting at 6.0; the decrement and increment listeners
	 * keep it roughly between 5 and 9 in steps of 0.1.
	 */
	float number;
	Handler autoFocusHandler;
	Toast toast;
	Camera.PreviewCallback previewCallback = new PreviewFrameCallback(this);

	/**
	 * True while the camera and measuring views are up; initCam sets it at its end, resCam clears
	 * it, and the toggle and onPause read it.
	 */
	boolean FLAG;

	// Registers the natively implemented methods of this class.
	static {
		fixHelper.fixfunc(new int[] { 4647, 4648, 4649, 4650, 4651, 4652, 4653,
				4654, 4655, 4656, 4657, 4658, 4659, 4660, 4661 });
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The display size is read before any views are built, because view constructors and field
		// initializers use width and high.
		WindowManager wm = RulerActivity.this.getWindowManager();
		width = wm.getDefaultDisplay().getWidth();
		high = wm.getDefaultDisplay().getHeight();
		setContentView(R.layout.activity_ruler);
		initData();
		initView();
		initEvent();
	}

	private void initData() {
		number = 6.0f;
	}

	private void initView() {
		iv_img = (ImageView) super.findViewById(R.id.iv_img);
		iv_share = (ImageView) super.findViewById(R.id.iv_share);
		tv_title = (TextView) super.findViewById(R.id.tv_title);
		ruleropenOrClose = (TextView) super.findViewById(R.id.ruleropenOrClose);
		ll_onclick = (LinearLayout) super.findViewById(R.id.ll_onclick);

		tv_title.setText("尺子");
		backview = new BackView(RulerActivity.this);
		backview.draw(new Canvas());

		surface = (SurfaceView) findViewById(R.id.surface);
		layout = (RelativeLayout) RulerActivity.this
				.findViewById(R.id.Ruler_root);
		// backview is the one view that resCam puts back after clearing the root.
		layout.addView(backview);
		// The popup is shown over the root, and the scale buttons redraw the scales in it even
		// before the camera is on.
		view = layout;
		mRl = layout;
	}

	private void initEvent() {
		iv_img.setOnClickListener(new FinishClickListener(this));
		// The share icon hands off to the natively implemented showShare.
		iv_share.setOnClickListener(new ShareClickListener(this));
		ruleropenOrClose.setOnClickListener(new PopupClickListener(this));
		ll_onclick.setOnClickListener(new CameraToggleListener(this));
	}

	final native void showShare();

	/**
	 * Draws a red dot of radius 5 at the horizontal centre, 50 px from the top, with a line
	 * running 50 px to its right.
	 */
	public class Backgrongd extends View {
		public float x, y;
		public Bitmap mBitmap1;
		public Paint mPaint;

		@SuppressLint("DrawAllocation")
		public Backgrongd(Context context) {
			super(context);
			x = width / 2;
			y = 50;
			mPaint = new Paint();
			mPaint.setColor(Color.RED);
		}

		@Override
		protected void onDraw(Canvas canvas) {
			super.onDraw(canvas);

			canvas.drawCircle(x, y, 5, mPaint);
			canvas.drawLine(x, y, width / 2 + 50, y, mPaint);
			if (mBitmap1.isRecycled()) {
				mBitmap1.recycle();
			}
		}
	}

	public class BackView extends View {
		Paint paint = new Paint();
		Paint paint1 = new Paint();
		Paint paint2 = new Paint();
		Paint paint3 = new Paint();
		Paint paint4 = new Paint();

		/**
		 * ARGB values: opaque black for the first two paints and opaque grey for the next two.
		 */
		public int color_paint = 0xff000000, color_paint1 = 0xff000000,
				color_paint2 = 0xff888888, color_paint3 = 0xff888888;

		public BackView(Context context) {
			super(context);
		}

		@Override
		protected void onDraw(Canvas canvas) {
			super.onDraw(canvas);

			paint.setStyle(Paint.Style.FILL_AND_STROKE);
			paint.setStrokeWidth(2);
			paint.setColor(color_paint);
			paint.setAntiAlias(true);

			paint1.setStyle(Paint.Style.FILL_AND_STROKE);
			paint1.setStrokeWidth(2);
			paint1.setColor(color_paint1);
			paint1.setAntiAlias(true);

			paint2.setStyle(Paint.Style.FILL_AND_STROKE);
			paint2.setStrokeWidth(2);
			paint2.setColor(color_paint2);
			paint2.setAntiAlias(true);

			paint3.setStrokeWidth(5);
			paint3.setColor(color_paint3);
			paint3.setAntiAlias(true);
			paint3.setStyle(Paint.Style.STROKE);

			paint4.setColor(Color.RED);
			paint4.setAntiAlias(true);
		}
	}

	/**
	 * Left-edge inch scale: a full-height spine plus 120 ticks from the top, with a long tick
	 * every tenth tick labelled 0 to 11. By the touch listener's reading of getLength as pixels
	 * per tenth of a centimetre, each step of getLength * 2.54 is a tenth of an inch.
	 */
	public class Lineleft extends View {

		public float x, y;
		public Bitmap mBitmap1;
		public Bitmap mBitmap2;
		public Bitmap mBitmap3;
		public Bitmap mBitmap4;
		public Paint mPaint;

		@SuppressLint("DrawAllocation")
		public Lineleft(Context context) {
			super(context);
			x = 10;
			y = 0;
			mPaint = new Paint();
			mPaint.setColor(Color.BLACK);
			mPaint.setTextSize(26f);
			mBitmap1 = BitmapFactory.decodeResource(this.getResources(),
					R.drawable.ruler_line);
			// The same ruler_line image is scaled to three tick lengths of 28, 20 and 10 px, and
			// to a 1 px wide spine 100 px taller than the screen.
			mBitmap1 = Bitmap.createScaledBitmap(mBitmap1, 28, 2, true);
			mBitmap2 = BitmapFactory.decodeResource(this.getResources(),
					R.drawable.ruler_line);
			mBitmap2 = Bitmap.createScaledBitmap(mBitmap2, 20, 1, true);
			mBitmap3 = BitmapFactory.decodeResource(this.getResources(),
					R.drawable.ruler_line);
			mBitmap3 = Bitmap.createScaledBitmap(mBitmap3, 10, 1, true);
			mBitmap4 = BitmapFactory.decodeResource(this.getResources(),
					R.drawable.ruler_line);
			mBitmap4 = Bitmap.createScaledBitmap(mBitmap4, 1, high + 100, true);
		}

		@Override
		protected void onDraw(Canvas canvas) {
			super.onDraw(canvas);
			canvas.drawBitmap(mBitmap4, x + 8 - 8, 0, mPaint);
			// Tick i is drawn at getLength * 2.54 * i px: i = 30 gives a long tick labelled 3, i =
			// 25 a medium tick, and i = 7 a short one.
			for (int i = 0; i < 120; i++) {
				if (i % 10 == 0) {
					canvas.drawBitmap(mBitmap1, x, (int) (y + getLength(width,
							high, number) * 2.54 * i - 1), mPaint);
					// The label sits just right of the long tick, shifted down by half the tick
					// bitmap's height minus 2.
					canvas.drawText((i / 10) + "",
							x + mBitmap1.getWidth() - 2,
							(int) (y + getLength(width, high, number) * 2.54
									* i)
									+ mBitmap1.getHeight() / 2 - 2, mPaint);
				} else if (i % 5 == 0 && i % 10 != 0) {
					// Medium and short ticks are indented by 8 and 18 px, and each passes a height
					// raised by that same amount to getLength.
					canvas.drawBitmap(mBitmap2, x + 8,
							(int) (y + getLength(width, high + 8, number)
									* 2.54 * i), mPaint);
				} else {
					canvas.drawBitmap(mBitmap3, x + 18,
							(int) (y + getLength(width, high + 18, number)
									* 2.54 * i), mPaint);
				}
			}
		}
	}

	/**
	 * Mirror of Lineleft placed 48 px right of screen centre, with its spine 8 px inside x and its
	 * labels 8 px below their ticks.
	 */
	public class Lineright extends View {

		/**
		 * Computed from the outer width at construction, so width must already be set.
		 */
		public float x = width / 2 + 48, y = 0;
		public Bitmap mBitmap1;
		public Bitmap mBitmap2;
		public Bitmap mBitmap3;
		public Bitmap mBitmap4;
		public Paint mPaint = new Paint();

		@SuppressLint("DrawAllocation")
		public Lineright(Context context) {
			super(context);
			mPaint.setColor(Color.BLACK);
			mPaint.setTextSize(26f);
			mBitmap1 = BitmapFactory.decodeResource(this.getResources(),
					R.drawable.ruler_line);
			mBitmap1 = Bitmap.createScaledBitmap(mBitmap1, 28, 2, true);
			mBitmap2 = BitmapFactory.decodeResource(this.getResources(),
					R.drawable.ruler_line);
			mBitmap2 = Bitmap.createScaledBitmap(mBitmap2, 20, 1, true);
			mBitmap3 = BitmapFactory.decodeResource(this.getResources(),
					R.drawable.ruler_line);
			mBitmap3 = Bitmap.createScaledBitmap(mBitmap3, 10, 1, true);
			mBitmap4 = BitmapFactory.decodeResource(this.getResources(),
					R.drawable.ruler_line);

			mBitmap4 = Bitmap.createScaledBitmap(mBitmap4, 1, high + 100, true);
		}

		@Override
		protected void onDraw(Canvas canvas) {
			super.onDraw(canvas);
			canvas.drawBitmap(mBitmap4, x + 8, 0, mPaint);
			for (int i = 0; i < 120; i++) {
				if (i % 10 == 0) {
					canvas.drawBitmap(mBitmap1, x, (int) (y + getLength(width,
							high, number) * 2.54 * i - 1), mPaint);
					canvas.drawText((i / 10) + "",
							x + mBitmap1.getWidth() - 2,
							(int) (y + getLength(width, high, number) * 2.54
									* i)
									+ 8, mPaint);
				} else if (i % 5 == 0 && i % 10 != 0) {
					canvas.drawBitmap(mBitmap2, x + 8,
							(int) (y + getLength(width, high + 8, number)
									* 2.54 * i), mPaint);
				} else {
					canvas.drawBitmap(mBitmap3, x + 18,
							(int) (y + getLength(width, high + 18, number)
									* 2.54 * i), mPaint);
				}
			}
		}
	}

	/**
	 * Created only in initCam; RulerTouchListener and RulerClickListener read these fields, so
	 * they are attached only there, after these exist.
	 */
	Rect1 rect1;
	Rect2 rect2;
	Text textview_cm;
	Text textview_inch;

	/**
	 * Upper draggable marker: a 40 px button starting at y = 50, with a full-width line drawn 20
	 * px below the button's top, through its middle.
	 */
	@SuppressLint("DrawAllocation")
	public class Rect1 extends View {

		public Paint mPaint;
		public float x;
		public float y;
		public Bitmap mBitmap;
		public Bitmap mBitmap2;

		public Rect1(Context context) {
			super(context);
			// Half the 40 px button width is subtracted to centre it, e.g. a 1080 px wide screen
			// gives x = 520.
			x = width / 2 - 20;
			System.out.println(x);
			y = 50;
			mPaint = new Paint();
			mBitmap = BitmapFactory.decodeResource(this.getResources(),
					R.drawable.btn);
			mBitmap = Bitmap.createScaledBitmap(mBitmap, 40, 40, true);
			mBitmap2 = BitmapFactory.decodeResource(this.getResources(),
					R.drawable.line_xu);
			mBitmap2 = Bitmap.createScaledBitmap(mBitmap2, width, 2, true);
		}

		@Override
		protected void onDraw(Canvas canvas) {
			super.onDraw(canvas);
			canvas.drawBitmap(mBitmap2, 0, y + 20, mPaint);
			canvas.drawBitmap(mBitmap, x, y, mPaint);
			if (mBitmap.isRecycled()) {
				mBitmap.recycle();
			}
		}
	}

	/**
	 * Lower marker, built like Rect1 but starting at y = 650.
	 */
	@SuppressLint("DrawAllocation")
	public class Rect2 extends View {

		public Paint mPaint;
		public float x;
		public float y;
		public Bitmap mBitmap2;
		public Bitmap mBitmap;

		public Rect2(Context context) {
			super(context);
			x = width / 2 - 20;
			System.out.println(x);
			y = 650;
			mPaint = new Paint();
			mBitmap2 = BitmapFactory.decodeResource(this.getResources(),
					R.drawable.line_xu);
			mBitmap2 = Bitmap.createScaledBitmap(mBitmap2, width, 2, true);
			mBitmap = BitmapFactory.decodeResource(this.getResources(),
					R.drawable.btn);
			mBitmap = Bitmap.createScaledBitmap(mBitmap, 40, 40, true);
		}

		@Override
		protected void onDraw(Canvas canvas) {
			super.onDraw(canvas);
			canvas.drawBitmap(mBitmap2, 0, y + 20, mPaint);
			canvas.drawBitmap(mBitmap, x, y, mPaint);
			if (mBitmap.isRecycled()) {
				mBitmap.recycle();
			}
		}
	}

	/**
	 * Readout whose canvas is rotated 45 degrees about (20, 30) before drawing, so its text is
	 * slanted; the text stays empty until a marker is dragged.
	 */
	public class Text extends View {
		Matrix matrix = new Matrix();
		public float x;
		public float y;
		public String text;
		public Paint mPaint;
		public Path path;

		public Text(Context context, int textColor) {
			super(context);
			y = 400;
			text = "";
			mPaint = new Paint();
			mPaint.setColor(textColor);
			mPaint.setTextSize(45f);
			path = new Path();
			path.moveTo(30, 30);
			path.lineTo(120, 60);
			path.close();
		}

		@Override
		protected void onDraw(Canvas canvas) {
			super.onDraw(canvas);
			canvas.rotate(45f, 20, 30);
			canvas.drawText(text, x, y, mPaint);
		}
	}

	/**
	 * Builds a new popup from popupwindow_main on each call and binds its buttons to the popup's
	 * number field; the caller shows it afterwards.
	 */
	final void initPopuptWindow() {
		View popupWindow_view = getLayoutInflater().inflate(
				R.layout.popupwindow_main, null);
		mPopupWindow = new PopupWindow(popupWindow_view,
				WindowManager.LayoutParams.WRAP_CONTENT,
				WindowManager.LayoutParams.WRAP_CONTENT);

		TextView ruler_done = (TextView) popupWindow_view
				.findViewById(R.id.ruler_done);
		EditText ruler_number = (EditText) popupWindow_view
				.findViewById(R.id.ruler_number);
		ImageView ruler_decrement = (ImageView) popupWindow_view
				.findViewById(R.id.ruler_decrement);
		ImageView ruler_increase = (ImageView) popupWindow_view
				.findViewById(R.id.ruler_increase);

		// A background drawable together with outside touch lets a tap outside dismiss the popup;
		// focusable lets the number field take keyboard input.
		mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
		mPopupWindow.setOutsideTouchable(true);
		mPopupWindow.setTouchable(true);
		mPopupWindow.setFocusable(true);

		ruler_decrement.setOnClickListener(new DecrementClickLitener(
				ruler_number));
		ruler_increase.setOnClickListener(new IncreaseClickListener(
				RulerActivity.this, ruler_number));
		ruler_done.setOnClickListener(new TextClickListener(RulerActivity.this,
				ruler_number));
	}

	/**
	 * Mirror of IncreaseClickListener: it lowers number by 0.1 while number is above 5, then
	 * rebuilds both scales so they redraw with the new value.
	 */
	private class DecrementClickLitener implements View.OnClickListener {
		private EditText text;

		DecrementClickLitener(EditText number) {
			text = number;
		}

		@Override
		public void onClick(View v) {
			// The limit is checked before subtracting, so the smallest value reached is about 5.0.
			if (number > 5) {
				number -= 0.1;
				BigDecimal bigDecimal = new BigDecimal(number);
				double bigDecimal1 = bigDecimal.setScale(1,
						BigDecimal.ROUND_HALF_UP).doubleValue();
				text.setText(bigDecimal1 + "");
				mRl.removeView(mLineleft);
				mRl.removeView(mLineright);
				mLineleft = new Lineleft(RulerActivity.this
						.getApplicationContext());
				mLineright = new Lineright(RulerActivity.this
						.getApplicationContext());
				mRl.addView(mLineleft);
				mRl.addView(mLineright);
			} else {
				toast = Toast.makeText(RulerActivity.this, "没有可罚英寸！",
						Toast.LENGTH_SHORT);
				toast.setGravity(Gravity.CENTER, 0, 0);
				toast.show();
			}
		}
	}

	@SuppressLint({ "NewApi", "InlinedApi" })
	final void initCam() {
		mHolder = surface.getHolder();
		mHolder.addCallback(this);
		mHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);

		mRl = (RelativeLayout) RulerActivity.this.findViewById(R.id.Ruler_root);

		// API levels below 9 lack Camera.open(int), so the form with no argument is used there.
		if (Build.VERSION.SDK_INT < 9) {
			mCamera = Camera.open();
		} else {
			mCamera = Camera.open(Camera.CameraInfo.CAMERA_FACING_BACK);
		}
		// Rotates the preview 90 degrees to suit a portrait screen.
		mCamera.setDisplayOrientation(90);
		Camera.Parameters parameters = mCamera.getParameters();
		parameters.setPreviewFormat(ImageFormat.NV21);
		mCamera.setParameters(parameters);
		mCamera.setPreviewCallback(previewCallback);

		backview = new BackView(RulerActivity.this);
		backview.draw(new Canvas());
		rect1 = new Rect1(RulerActivity.this);
		// Views draw in the order they are added, so the scales, added last, draw over the markers
		// and readouts.
		mRl.addView(rect1);
		rect2 = new Rect2(RulerActivity.this);
		mRl.addView(rect2);
		textview_cm = new Text(RulerActivity.this, Color.BLACK);
		// Readouts are placed relative to the screen size, e.g. on 1080 x 1920 the cm text starts
		// at (337.5, 768) and the inch text at about (317.6, 1066.7).
		textview_cm.x = (float) (width / 3.2);
		textview_cm.y=(float) (high/2.5);
		textview_cm.draw(new Canvas());
		mRl.addView(textview_cm);

		textview_inch = new Text(RulerActivity.this, Color.BLACK);
		textview_inch.x = (float) (width /3.4);
		textview_inch.y=(float) (high/1.8);

		textview_inch.draw(new Canvas());
		mRl.addView(textview_inch);

		mLineleft = new Lineleft(RulerActivity.this);
		mRl.addView(mLineleft);
		mLineright = new Lineright(RulerActivity.this);
		mRl.addView(mLineright);
		textview_cm.setOnClickListener(new RulerClickListener());
		textview_inch.setOnClickListener(new RulerClickListener());
		// Each marker gets its own RulerTouchListener, and each listener moves whichever marker is
		// nearer the touch, not necessarily the view touched.
		rect1.setOnTouchListener(new RulerTouchListener(this));
		rect2.setOnTouchListener(new RulerTouchListener(this));
		surface.setFocusable(true);
		FLAG = true;
	}

	/**
	 * A tap on either readout returns both markers to their starting positions and clears both
	 * readouts.
	 */
	class RulerClickListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			rect1.y = 50;
			rect1.x = width / 2 - 20;
			rect2.y = 650;
			rect2.x = width / 2 - 20;
			textview_cm.text = "";
			textview_inch.text = "";
			rect1.invalidate();
			rect2.invalidate();
			textview_cm.invalidate();
			textview_inch.invalidate();
		}
	}

	/**
	 * Needs mHolder, which only initCam sets; the toggle and onPause call this only while FLAG is
	 * true.
	 */
	final void resCam() {
		if (mCamera != null) {
			// The preview callback is cleared before stopping, so no frame is delivered to a
			// released camera.
			mCamera.setPreviewCallback(null);
			mCamera.stopPreview();
			mCamera.release();
			mCamera = null;
		}
		// Paints the surface black to hide the last frame; lockCanvas returns null when the
		// surface is unavailable, and then nothing is drawn.
		Canvas canvas = mHolder.lockCanvas();
		if (canvas != null) {
			Paint paint = new Paint();
			paint.setColor(Color.BLACK);
			canvas.drawRect(0, 0, mHolder.getSurfaceFrame().width(), mHolder
					.getSurfaceFrame().height(), paint);
			mHolder.unlockCanvasAndPost(canvas);
		}

		// Removes the markers, readouts and scales with everything else in the root, then puts
		// backview back.
		mRl.removeAllViews();
		mRl.addView(backview);
		FLAG = false;
	}

	@Override
	protected void onPause() {
		super.onPause();
		// The camera views only exist once the camera has been switched on.
		if (FLAG) {
			resCam();
		}
		if (mCamera != null) {
			mCamera.release();
			mCamera = null;
		}
	}

	/**
	 * The touch listener divides a pixel distance by this result and then by 10 to get
	 * centimetres.
	 */
	public native double getLength(int width, int height, float f);

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		// With the camera off, e.g. when the surface is recreated after resCam, there is nothing
		// to preview.
		if (mCamera == null) {
			return;
		}
		try {
			mCamera.setPreviewDisplay(holder);
			mCamera.startPreview();
			// Starts the focus loop: AutoFocusListener schedules doAutoFocus, which focuses again,
			// and this repeats until mCamera is null.
			mCamera.autoFocus(autoFocusCallback);
		} catch (Exception exception) {
			// On failure the camera is released and the activity closes, showing a short toast.
			mCamera.release();
			mCamera = null;
			super.finish();
			Toast.makeText(RulerActivity.this, "开启预览失败",
					Toast.LENGTH_SHORT).show();
			return;
		}
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height) {

	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {

	}

	/**
	 * Instance field initializers run before onCreate, so this field is ready for surfaceCreated
	 * and AutoFocusRunnable even though it is declared last.
	 */
	Camera.AutoFocusCallback autoFocusCallback = new AutoFocusListener(
			this);

	Runnable doAutoFocus = new AutoFocusRunnable(this);
}
