/*
 * Shows a protractor over a black background. BackView draws a ring scale centred at (mScreenW/2,
 * mScreenH). Two needle images are rotated by animation, and the text shows their absolute angle
 * difference to two decimals. A touch on the layout turns the nearer needle toward the touch
 * point. The photo button toggles the camera: initCam opens camera 0, starts a portrait preview
 * behind the scale, recolours BackView and starts an autofocus loop that repeats every second,
 * while resCam and surfaceDestroyed stop and free it, with FLAG recording which state holds.
 */
package com.welnelor.tools;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.RectF;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekey.OnekeyShare;

import com.renrizo.activity.R;
import com.alnetec.util.DensityUtil;
import com.welnelor.util.SizeUtil;

import java.math.BigDecimal;

/**
 * Protractor screen: a semicircular scale drawn over an optional preview from camera 0, with two
 * needles, turned by touch, whose angle difference is shown as text.
 */
public class Protractor extends NrActivity implements SurfaceHolder.Callback {


    private SurfaceHolder mHolder;

 

    /**
     * Set by initCam once camera 0 is open. Cleared by resCam, by surfaceDestroyed and by
     * initCam's failure path.
     */
    private boolean FLAG = false;
    private Camera mCamera = null;
    private SurfaceView surface;
    private RelativeLayout layout;
    private ImageView imv, imv1;
    /**
     * These are static, so both angles outlive this activity instance within the process, and a
     * new screen reopens with the last positions. Angles are in degrees, clockwise from the
     * positive x axis as on screen.
     */
    private static float imv_angle = 15;
    private static float imv1_angle = -19;
    private TextView text;
    private BackView view;
    private int mScreenW, mScreenH;
    private float innerRadius, outerRadius; // 圆弧 半径
    private ArcView arcview;
    private ImageView iv_img;
    private ImageView iv_share;
    private TextView tv_title;
    private LinearLayout ll_onclick;

  

    @SuppressWarnings("deprecation")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	requestWindowFeature(Window.FEATURE_NO_TITLE);
	setTopBackground();
	setContentView(R.layout.protractor_layout);
	init();
	initEvent();
    }

    private void init() {
	iv_img = (ImageView) findViewById(R.id.iv_img);
	iv_share = (ImageView) findViewById(R.id.iv_share);
	tv_title = (TextView) findViewById(R.id.tv_title);
	ll_onclick = (LinearLayout) findViewById(R.id.ll_onclick);
	DisplayMetrics metrics = new DisplayMetrics();
	getWindowManager().getDefaultDisplay().getMetrics(metrics);
	surface = (SurfaceView) findViewById(R.id.surface);
	mHolder = surface.getHolder();
	// surfaceDestroyed frees the camera when the screen goes.
	mHolder.addCallback(this);
	// Older Android versions need push-buffer surfaces for camera preview output.
	mHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
	mScreenW = metrics.widthPixels;
	// mScreenH is the y of the scale's centre for both drawing and touch handling, so changing it
	// moves both together.
	mScreenH = metrics.heightPixels - SizeUtil.getStatusHeight(this)
		- DensityUtil.dip2px(this, 50);
	// The arithmetic is done in integers before the float store: a 1080 px width gives 720 and
	// 900, and a 1000 px width gives 666 and 833.
	innerRadius = mScreenW * 2 / 3;
	outerRadius = mScreenW * 5 / 6;
	System.out.println(mScreenW + ":" + mScreenH);
	layout = (RelativeLayout) findViewById(R.id.protractor_boot);
	imv = (ImageView) findViewById(R.id.imv);
	imv1 = (ImageView) findViewById(R.id.imv1);

	layout.setBackgroundColor(Color.BLACK);

	text = (TextView) findViewById(R.id.text1);
	arcview = new ArcView(this);
	view = new BackView(this);

	// Keeps the camera surface beneath the window, so the scale views added below stay drawn over
	// the preview.
	surface.setZOrderOnTop(false);

	surface.setBackgroundColor(Color.WHITE);

	drawNeedle(this.imv, imv_angle);
	drawNeedle(this.imv1, imv1_angle);

	view.setMinimumHeight(500);
	view.setMinimumWidth(300);
	view.setBackgroundColor(Color.TRANSPARENT);
	view.invalidate();

	// Adding arcview first puts BackView above it in drawing order.
	layout.addView(arcview);
	layout.addView(view);
	float cha1 = imv_angle - imv1_angle;
	cha1 = Math.abs(cha1);
	// With the starting 15 and -19 the difference is 34. BigDecimal rounds it half-up to 34.00,
	// and doubleValue prints it as 34.0°.
	double d = new BigDecimal(cha1).setScale(2, BigDecimal.ROUND_HALF_UP)
		.doubleValue();
	text.setText(d + "°");

	iv_img.setVisibility(View.VISIBLE);
	iv_img.setImageResource(R.drawable.phoot);

    }

    private void initEvent() {
	tv_title.setText("量角器");
	ll_onclick.setOnClickListener(new OnClickListener() {

	    @Override
	    public void onClick(View arg0) {
		finish();
	    }
	});

	iv_share.setOnClickListener(new OnClickListener() {

	    @Override
	    public void onClick(View arg0) {
		showShare();
	    }
	});

	// Consumes every touch, so nothing beneath the layout receives it. The needle nearer the
	// touch turns to point at it from the scale's centre, and the text shows the new difference.
	layout.setOnTouchListener(new View.OnTouchListener() {

	    @Override
	    public boolean onTouch(View arg0, MotionEvent arg1) {
		// Angle of the touch seen from the centre; y grows downward, so points above the centre
		// give negative angles. For example, a touch 100 px right of and 100 px above it gives
		// atan2(-100, 100) = -45°, and straight up gives -90°.
		float a = (float) Math.toDegrees(Math.atan2(arg1.getY() - mScreenH, arg1.getX() - mScreenW / 2));
		// Nearness is the plain absolute difference in degrees, and on a tie imv1 moves. The
		// assignment inside the call stores the new angle before drawing.
		if (Math.abs(a - imv_angle) < Math.abs(a - imv1_angle)) {
		    drawNeedle(imv, imv_angle = a);
		} else {
		    drawNeedle(imv1, imv1_angle = a);
		}
		text.setText(new BigDecimal(Math.abs(imv_angle - imv1_angle)).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue() + "°");
		layout.invalidate();

		return true;
	    }
	});

	iv_img.setOnClickListener(new OnClickListener() {

	    @Override
	    public void onClick(View arg0) {
		if (iv_img.getVisibility() == View.VISIBLE) {
		    // When FLAG is false no camera is held, so the tap opens it and swaps the icon;
		    // otherwise the tap closes it.
		    if (!FLAG) {
			// Created before initCam because the first autofocus result posts doAutoFocus through
			// this handler.
			autoFocusHandler = new Handler();
			initCam();
			iv_img.setImageResource(R.drawable.picback);

		    } else {
			resCam();
			iv_img.setImageResource(R.drawable.phoot);
		    }
		}

	    }
	});

    }

    /**
     * Start and end angles are equal, so this only sets the rotation, and setFillAfter keeps it
     * after the 1000 ms run. The pivot is the view's left edge at half height.
     */
    private void drawNeedle(ImageView iView, float degree) {
	RotateAnimation animation = new RotateAnimation(degree, degree,
		Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
		0.5f);

	animation.setDuration(1000);
	animation.setFillAfter(true);
	iView.startAnimation(animation);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width,
	    int height) {
	Log.i("TAG", "Surface Changed1");
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {

	Toast.makeText(this, "相机", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
	// Same teardown order as resCam, but the colours are left as they are.
	if (mCamera != null) {

	    mCamera.setPreviewCallback(null);
	    mCamera.stopPreview();
	    mCamera.release();
	    mCamera = null;
	    // The switch then opens the camera again when the screen comes back.
	    FLAG = false;
	}

    }

    @SuppressWarnings("deprecation")
    Camera.PreviewCallback previewCallback = new Camera.PreviewCallback() {
	@Override
	public void onPreviewFrame(byte[] data, Camera camera) {

	}
    };

    @Override
    protected void onDestroy() {
	super.onDestroy();
	finish();
    }

    // 自动聚屏
    Camera.AutoFocusCallback autoFocusCallback = new Camera.AutoFocusCallback() {
	public void onAutoFocus(boolean success, Camera camera) {
	    // Each focus result schedules another focus a second later, so focusing repeats while the
	    // camera stays open.
	    autoFocusHandler.postDelayed(doAutoFocus, 1000);
	}
    };
    private Handler autoFocusHandler;
    // 发自动聚屏消息
    private Runnable doAutoFocus = new Runnable() {
	public void run() {
	    // Ends the focus loop once resCam or surfaceDestroyed has set mCamera to null.
	    if (null == mCamera | null == autoFocusCallback) {
		return;
	    }

	    mCamera.autoFocus(autoFocusCallback);
	}
    };

    private Handler handler = new Handler() {

	@Override
	public void handleMessage(Message arg0) {
	    super.handleMessage(arg0);
	}
    };

    // Cam的相关开关
    @SuppressWarnings("deprecation")
    @SuppressLint("NewApi")
    private void initCam() {
	if (!FLAG) {
	    try {
		// Light colours for the scale over the live picture, and a transparent surface background
		// so the preview shows through.
		view.color_paint = Color.WHITE;
		view.color_paint1 = Color.DKGRAY;
		view.color_paint2 = Color.WHITE;
		view.invalidate();
		surface.setBackgroundColor(Color.TRANSPARENT);
		// An open failure is only printed, which leaves mCamera null, so the block below is
		// skipped and FLAG stays false.
		mCamera = Camera.open(0);

	    } catch (Exception e) {
		e.printStackTrace();
	    }

	}
	if (mCamera != null && !FLAG) {
	    FLAG = true;
	    Log.i("FLAG", FLAG + "");
	    if (mHolder.getSurface() == null) {
		return;
	    }
	    try {
		// Turns the preview a quarter turn clockwise to suit the portrait layout.
		mCamera.setDisplayOrientation(90);
		mCamera.setPreviewDisplay(mHolder);
		mCamera.setPreviewCallback(previewCallback);
		mCamera.startPreview();
	     	mCamera.autoFocus(autoFocusCallback);
	    } catch (Exception e) {
		// Any failure while starting the preview frees the camera and clears FLAG, so the next tap
		// starts over.
		mCamera.release();
		mCamera = null;
		FLAG = false;
		Log.d("DBG", "Error starting camera preview: " + e.getMessage());
	    }

	}

    }

    private void resCam() {
	if (mCamera != null && FLAG) {

	    // Restores the dark-on-white look, which also hides BackView's label because color_paint2
	    // is no longer white.
	    surface.setBackgroundColor(Color.WHITE);
	    view.color_paint = Color.BLACK;
	    view.color_paint1 = Color.BLACK;
	    view.color_paint2 = Color.GRAY;
	    view.invalidate();
	    mCamera.setPreviewCallback(null);
	    mCamera.stopPreview();
	    mCamera.release();
	    mCamera = null;
	    Log.i("TAG", "stopPreview");
	    FLAG = false;
	}

    }

    private static final double PI = 3.141592653589793;

    /**
     * The colour fields are public so initCam and resCam can swap them, and each change must be
     * followed by invalidate.
     */
    public class BackView extends View {
	Paint paint, paint1, paint2, paint3, paint4;
	public int color_paint = 0xff000000;
	public int color_paint1 = Color.DKGRAY;
	public int color_paint2 = 0xffffffff;
	public int color_paint3 = Color.GRAY;

	public BackView(Context context) {
	    super(context);

	}

	@Override
	protected void onDraw(Canvas canvas) {
	    // Paints are rebuilt from the colour fields on every draw, so a colour change shows on the
	    // next redraw.
	    paint = new Paint();
	    paint.setColor(color_paint1);
	    paint.setAntiAlias(true);
	    paint.setStyle(Style.STROKE);
	    paint.setStrokeWidth(5);
	    paint.setAlpha(220);
	    paint3 = new Paint();
	    paint3.setColor(color_paint1);
	    paint3.setAntiAlias(true);
	    paint3.setStrokeWidth(5);
	    paint3.setStyle(Style.FILL);

	    paint1 = new Paint();
	    paint1.setColor(color_paint3);
	    paint1.setAntiAlias(true);
	    paint1.setStrokeWidth(3.5f);

	    paint2 = new Paint();
	    paint2.setColor(color_paint2);
	    paint2.setAntiAlias(true);

	    paint4 = new Paint();
	    paint4.setColor(color_paint);
	    paint4.setAntiAlias(true);
	    paint4.setStyle(Style.FILL);
	    paint4.setStrokeWidth(8);

	    // This centre is the same point the touch handler measures angles from.
	    float left = mScreenW / 2;
	    float leftup = mScreenW / 3;
	    float top = mScreenH;
	    float top2 = mScreenH - 50;

	    canvas.drawCircle(left, top, innerRadius, paint);
	    canvas.drawCircle(left, top, 10, paint);

	    canvas.drawCircle(left, top, 8, paint4);
	    canvas.drawCircle(left, top, (innerRadius), paint2);

	    // Three full 360° arcs, 8, 10 and 15 px outside innerRadius, form the rim, each with a
	    // different paint.
	    canvas.drawArc(new RectF(left - innerRadius - 8,
		    top - innerRadius - 8, left + innerRadius + 8, top
			    + innerRadius + 8), 0, 360, false, paint);
	    canvas.drawArc(new RectF(left - innerRadius - 10,
		    top - innerRadius - 10, left + innerRadius + 10, top
			    + innerRadius + 10), 0, 360, false, paint4);
	    canvas.drawArc(new RectF(left - innerRadius - 15, top
		    - innerRadius - 15, left + innerRadius + 15, top
		    + innerRadius + 15), 0, 360, false, paint3);
	    // The label is drawn only while color_paint2 is opaque white, which holds at start and in
	    // camera mode but not after resCam.
	    canvas.drawText((color_paint2 == 0xffffffff ? "量角器" : ""),
		    leftup - 10, top2, paint);

	}

    }

    /**
     * Draws a red arc on an oval centred on the left edge at half of mScreenH. The sweep starts at
     * BASE + start, where 270° points straight up in canvas angles, and runs for degree.
     */
    public class ArcView extends View {

	private float degree = 0;
	private float start = 0;
	private float BASE = 270.0F;
	private Paint paint;

	public ArcView(Context context) {
	    super(context);
	}

	@Override
	protected void onDraw(Canvas canvas) {
	    super.onDraw(canvas);
	    paint = new Paint();
	    paint.setColor(Color.RED);
	    paint.setAntiAlias(true);
	    paint.setStyle(Paint.Style.STROKE);
	    paint.setStrokeWidth(2);
	    RectF oval2 = new RectF(-innerRadius - 10, mScreenH / 2
		    - innerRadius - 10, innerRadius + 10, mScreenH / 2
		    + innerRadius + 10);
	    canvas.drawArc(oval2, BASE + start, degree, false, paint);
	}
    }

    /**
     * Initialises the share SDK on every call, then fills a one-key share with fixed title, links,
     * image path and app name, plus text taken from tv_title, and opens its UI.
     */
    private void showShare() {
	ShareSDK.initSDK(this);
	OnekeyShare oks = new OnekeyShare();
	// 关闭sso授权
	oks.disableSSOWhenAuthorize();

	// title标题
	oks.setTitle("飞羽");

	// titleUrl是标题的网络链接
	oks.setTitleUrl("http://www.feiyu.example/download");
	// text是分享文本
	oks.setText("[飞羽]" + tv_title.getText().toString());
	// imagePath是图片的本地路径
	oks.setImagePath("/sdcard/namecard/feiyu.png");
	oks.setUrl("http://www.feiyu.example/download");
	// site是分享此内容的网站名称
	oks.setSite(getString(com.zenrilix.R.string.app_name));
	// siteUrl是分享此内容的网站地址
	oks.setSiteUrl("http://www.feiyu.example/download");

	// 启动分享GUI
	oks.show(this);
    }

}
