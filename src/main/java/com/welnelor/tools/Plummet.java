/*
 * Turns the device into a plumb line: accelerometer readings give a target tilt angle, and a
 * needle image hangs from the top centre of the screen and turns toward that angle. The sensor
 * listener writes the target to velocity and shows its size as text. A 50 ms Timer thread posts
 * messages to the main-thread handler, which moves degree one step at a time and rotates the
 * needle. A button switches the camera preview behind the needle on and off, and FLAG records
 * whether the camera is open.
 */
package com.welnelor.tools;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.hardware.Camera;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renrizo.activity.R;

import java.text.DecimalFormat;
import java.util.Timer;
import java.util.TimerTask;

public class Plummet extends Activity implements SurfaceHolder.Callback {

    /**
     * Holds six colour values that initCam and resCam set before calling invalidate; white for
     * camera mode, black for the plain background.
     */
    public class BackView extends View {
        public int color_paint;
        public int color_paint1;
        public int color_paint2;
        public int color_paint3;
        public int color_paint4;
        public int color_paint5;
        Paint paint;
        Paint paint1;
        Paint paint2;
        Paint paint3;
        Paint paint4;
        Paint paint5;

        public BackView(Context context) {
            super(context);
        }

        @Override
        protected void onDraw(Canvas canvas) {
        }
    }
    /**
     * Converts the arcsine result from radians to degrees in onSensorChanged.
     */
    private static final double PI = 3.141592653589793d;
    TextView arc_tv;
    Handler autoFocusHandler;
    private float gravity;
    private FrameLayout layout;
    private Camera mCamera = null;
    private SensorEventListener mListener = null;
    private SensorManager mManager = null;
    private int mScreenH;
    private int mScreenW;
    private Sensor mSensor = null;
    private RelativeLayout relativeLayout;
    /**
     * Height of the needle image in pixels; initView sets it to two thirds of the screen height.
     */
    private float needleLength;
    private SurfaceHolder mHolder;
    Button openOrClose1;
    private ImageView mDrawIV;
    private BackView view;
    private SurfaceView surface;
    /**
     * True only while mCamera is open; initCam and resCam check it so that they run only when the
     * camera is in the opposite state.
     */
    boolean FLAG = false;
    private Timer timer;

    float sensorY;
    float degree = 0.0f;//度数
    float velocity = 0.0f; // 由传感器算出的度数
    /**
     * Timer messages step the needle one degree toward the tilt: 291 up, 564 down. The needle
     * hangs from its top, so it turns about its top edge.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // The step never passes the target: with degree 30 and velocity 30.4, min(30.4, 31)
            // sets degree to exactly 30.4.
            if (msg.what == 291) {
                degree = Math.min(velocity, degree + 1);
            } else if (msg.what == 564) {
                degree = Math.max(velocity, degree - 1);
            }
            mDrawIV.setPivotY(0);
            mDrawIV.setRotation(degree);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().clearFlags(2048);
        getWindow().addFlags(1024);
        requestWindowFeature(1);
        getWindow().addFlags(128);
        setContentView(R.layout.activity_plummet);
        initView();
        initEvent();

        timer = new Timer();// 实例化Timer类
        // Runs on the Timer's own thread, so it only posts messages; the handler was created on
        // the main thread, which does the rotation. At one degree per 50 ms tick, a 30 degree
        // swing takes about 1.5 s.
        timer.schedule(new TimerTask() {
            public void run() {
                // When the target is 80 degrees or more either way, no message is sent and the
                // needle stays at its last angle.
                if (velocity > degree && Math.abs(velocity) < 80) {
                    handler.sendEmptyMessage(291);
                }
                if (velocity < degree && Math.abs(velocity) < 80) {
                    handler.sendEmptyMessage(564);
                }
            }
        }, 0, 50);
    }

    private void initTimer() {
    }

    private void initEvent() {
        mListener = new SensorEventListener() {
            public void onAccuracyChanged(Sensor sensor, int accuracy) {
            }

            @Override
            public void onSensorChanged(SensorEvent event) {
                // 获取三轴的重力加速度的值
                float sensorX = event.values[0];
                // Kept in a field; clamped to ±10 below so that the arcsine argument stays in [-1,
                // 1], where asin is defined.
                sensorY = event.values[1];
                float sensorZ = event.values[2];

                // A reading past either bound is replaced by the opposite bound; 10.5 becomes -10,
                // so asin(1) gives 90 degrees.
                if (sensorY > 10.0f) {
                    sensorY = -10.0f;

                }
                if (sensorY < -10.0f) {
                    sensorY = 10.0f;
                }

                // 反正弦函数得到弧度，再换算为度数
                double angle = Math.asin(-sensorY / 10.0f);
                // Example: sensorY 5 gives asin(-0.5) = -0.5236 rad, which is -30 degrees, so the
                // needle turns to -30 degrees.
                velocity = (float) ((float) angle / PI * 180);
                // The text shows only the size of the tilt, so -30 degrees displays as 30.0°.
                float junvaliant_velocity = velocity;
                if (junvaliant_velocity < 0.0f) {
                    junvaliant_velocity = -junvaliant_velocity;
                }
                // 将度数显示到主界面上
                DecimalFormat decimalFormat = new DecimalFormat("###.0");

                // The text changes only between 1 and 80 degrees, or below 1; at exactly 1 degree
                // or past 80, the last text stays.
                if (Math.abs(velocity) <= 80 && Math.abs(velocity) > 1) {
                    arc_tv.setText(decimalFormat.format(junvaliant_velocity) + "°");
                }
                if (Math.abs(velocity) < 1) {
                    // The "###.0" pattern drops a leading zero, turning 0.5 into ".5", so "0" is
                    // added in front to show "0.5°".
                    arc_tv.setText("0" + decimalFormat.format(junvaliant_velocity) + "°");
                }
            }
        };
        // Each press toggles the camera by FLAG and swaps the button image to match.
        openOrClose1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (!FLAG) {
                    initCam();
                    openOrClose1.setBackgroundResource(R.drawable.phoot_true);
                    autoFocusHandler = new Handler();
                } else if (FLAG) {
                    resCam();
                    openOrClose1.setBackgroundResource(R.drawable.phoot);
                }
            }
        });
    }

    private void initView() {
        mManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        // The accelerometer's readings drive both the needle angle and the text.
        mSensor = mManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);

        DisplayMetrics dMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dMetrics);

        surface = (SurfaceView) findViewById(R.id.surface);
        mHolder = surface.getHolder();
        // surfaceDestroyed frees the camera when the screen goes.
        mHolder.addCallback(this);
        mHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);// 系统自行管理Surface的缓存数据
        openOrClose1 = (Button) findViewById(R.id.openOrclose1);

        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        mScreenW = dm.widthPixels;
        mScreenH = dm.heightPixels;

        // Integer division comes first: 1920 px of height gives 1280.
        needleLength = mScreenH * 2 / 3;

        System.out.println("宽：" + mScreenW);

        layout = (FrameLayout) findViewById(R.id.boot1);
        view = new BackView(Plummet.this);
        view.setMinimumHeight(500);
        view.setMinimumWidth(300);
        view.setBackgroundColor(0);
        view.invalidate();
        // -1 is opaque white as an ARGB int; initCam sets 0, fully transparent, so the camera
        // preview shows through.
        surface.setBackgroundColor(-1);
        layout.addView(view);
        // Keeps the surface below the window's other views, so the needle and text draw over the
        // preview.
        surface.setZOrderOnTop(false);
        mDrawIV = (ImageView) this.findViewById(R.id.drawIV_nidel);
        /**
         * 修改布局
         */
        ViewGroup.MarginLayoutParams parentLp = new ViewGroup.MarginLayoutParams(
                mDrawIV.getLayoutParams());
        // With a width of 1080 the side margins are 520 each, leaving a 40 px column in the
        // middle; the bottom margin is the screen height minus the needle length.
        parentLp.setMargins(mScreenW / 2 - 20, 0, mScreenW / 2 - 20,
                (int) (mScreenH - needleLength));
        RelativeLayout.LayoutParams childParams = new RelativeLayout.LayoutParams(
                parentLp);
        // The needle's height equals needleLength, so its pivot at the top hangs it from the top
        // edge of the screen.
        childParams.height = (int) needleLength;
        childParams.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
        mDrawIV.setLayoutParams(childParams);
        arc_tv = (TextView) findViewById(R.id.qc_arc);

    }

    @Override
    protected void onResume() {
        // Readings arrive only between onResume and onPause; the timer keeps moving the needle
        // toward the last target.
        mManager.registerListener(mListener, mSensor,
                SensorManager.SENSOR_DELAY_NORMAL);
        super.onResume();
    }

    @Override
    protected void onPause() {
        mManager.unregisterListener(mListener);
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Stops the Timer thread, which would otherwise keep posting to the handler after the
        // activity is gone.
        timer.cancel();
        super.onDestroy();
    }

    /**
     * 屏幕触摸事件监听
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Touches are passed on unchanged.
        return super.dispatchTouchEvent(ev);
    }

    public void surfaceChanged(SurfaceHolder holder, int format, int width,
                               int height) {
    }

    public void surfaceCreated(SurfaceHolder holder) {
    }

    public void surfaceDestroyed(SurfaceHolder holder) {
        if (mCamera != null) {
            // The callback is cleared and the preview stopped before release, so no frame is
            // delivered to a released camera.
            mCamera.setPreviewCallback(null);
            mCamera.stopPreview();
            mCamera.release();
            mCamera = null;
            // The switch then opens the camera again when the screen comes back.
            FLAG = false;
        }
    }

    Camera.AutoFocusCallback autoFocusCallback = new Camera.AutoFocusCallback() {
        public void onAutoFocus(boolean success, Camera camera) {

        }
    };

    private Runnable doAutoFocus = new Runnable() {
        public void run() {
        }
    };

    /**
     * Opens the camera, then starts the preview on this activity's surface with autofocus. If the
     * open fails, mCamera stays null and FLAG stays false.
     */
    final void initCam() {
        if (!FLAG) {
            try {
                surface.setBackgroundColor(0);
                view.color_paint = Color.WHITE;
                view.color_paint1 = Color.WHITE;
                view.color_paint2 = Color.GRAY;
                view.color_paint3 = Color.WHITE;
                view.color_paint4 = Color.RED;
                view.color_paint5 = Color.WHITE;
                view.invalidate();

                mCamera = Camera.open();
            } catch (Exception exception) {
                mCamera = null;
            }
        }
        // FLAG is set before the surface check, so an early return leaves the camera open and FLAG
        // true.
        if (mCamera != null && !FLAG) {
            FLAG = true;
            if (mHolder.getSurface() == null)
                return;
            try {
                mCamera.setPreviewDisplay(mHolder);
                mCamera.setPreviewCallback(previewCallback);
                mCamera.startPreview();
                mCamera.autoFocus(autoFocusCallback);
            } catch (Exception e) {
                // On any preview failure the camera is released and FLAG reset, so the next press
                // tries again from the start.
                mCamera.setPreviewCallback(null);
                mCamera.stopPreview();
                mCamera.release();
                mCamera = null;
                FLAG = false;
                Log.d("DBG", "Error starting camera preview: " + e.getMessage());
            }
        }
    }

    /**
     * Does nothing unless a camera is open; otherwise releases it and puts back the black colours
     * and the white background.
     */
    final void resCam() {
        if (mCamera != null && FLAG) {
            view.color_paint = Color.BLACK;
            view.color_paint1 = Color.BLACK;
            view.color_paint2 = Color.GRAY;
            view.color_paint3 = Color.BLACK;
            view.color_paint4 = Color.RED;
            view.color_paint5 = Color.BLACK;
            view.invalidate();

            mCamera.setPreviewCallback(null);
            mCamera.stopPreview();
            mCamera.release();
            mCamera = null;
            // Opaque white covers the area where the preview was.
            surface.setBackgroundColor(-1);
            FLAG = false;
        }
    }
    /**
     * Each preview frame arrives here as a byte array and is ignored.
     */
    Camera.PreviewCallback previewCallback = new Camera.PreviewCallback() {
        public void onPreviewFrame(byte[] data, Camera camera) {
        }
    };

}
