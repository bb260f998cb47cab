/*
 * Exercises the photo-edit views in Robolectric by driving them as a user would, with synthetic
 * touches, a fast-forwarded main looper for animations, and off-screen canvases for drawing. The
 * rotate view is checked through the state bean it exposes. The tilt-shift view is checked through
 * the float array it writes the ellipse into, and in one case through the pixels it draws. The
 * seek bar is checked through its listener, and the auto-hide label through its visibility and
 * text.
 */
package us.renbenix.edit.sdk.base.view;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
public class EditViewsTest {
    /**
     * Robolectric's application context, which is enough for views that are never attached to a
     * window.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Builds a single-pointer event whose down time and event time are both now, with no meta
     * state.
     */
    private static MotionEvent touch(int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        return MotionEvent.obtain(now, now, action, x, y, 0);
    }

    /**
     * Advancing the main looper's clock by 500 ms runs the posted animation steps, so each test
     * assumes a turn or flip finishes within that time.
     */
    private static void animationsEnd() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    /** Turns and flips add up to the net rotate/mirror state of the image. */
    @Test
    public void rotateViewKeepsTheNetRotateAndMirror() {
        PGEditRotateView view = new PGEditRotateView(context);
        view.init(1000, 500, 1080, 1920);
        view.rotateRight();
        view.rotateRight(); // ignored while the first turn runs
        animationsEnd();
        // The bean is fetched once and asserted after later calls, so the test expects the view to
        // update this same object in place.
        PGEditRotateView.RotateAndMirrorInfoBean state = view.getRamib();
        assertEquals(90, state.rotate);

        view.rotateX();
        animationsEnd();
        view.rotateLeft(); // a mirrored image turns the other way: 90 + 270 + 180
        animationsEnd();
        // 90 + 270 + 180 is 540, which wraps to 180 modulo 360.
        assertEquals(180, state.rotate);
        assertTrue(state.mirrorX);

        view.rotateY(); // both mirrors fold into a half turn
        animationsEnd();
        // The earlier 180 plus the half turn is 360, which wraps to 0.
        assertEquals(0, state.rotate);
        assertFalse(state.mirrorX || state.mirrorY);
    }

    /** A touch in the photo starts an ellipse that a drag grows; one outside is refused. */
    @Test
    public void tiltShiftViewDrawsAnEllipseWhereTheFingerIs() {
        PGEditTiltShiftView view = new PGEditTiltShiftView(context);
        // A one-element array lets the anonymous listener count its calls from inside the closure.
        final int[] released = {0};
        view.setTilfShiftViewListener(new PGEditTiltShiftView.TiltShiftViewListener() {
            public PGEditConstant.TILT_SHIFT_TYPE tiltShiftType() {
                return PGEditConstant.TILT_SHIFT_TYPE.CIRCLE;
            }

            public void showRadioButton() {
                released[0]++;
            }
        });
        view.setWidthHeight(400, 400, 200, 100); // the photo spans x 100..300, y 150..250
        // The view writes into this array, and the asserts read it as centre x and y, two half
        // axes, then strength.
        float[] circle = new float[6];
        view.initCircleTiltShift(circle);

        // The point 50,50 lies left of x 100, outside the photo, so the touch is not consumed.
        assertFalse(view.onTouch(view, touch(MotionEvent.ACTION_DOWN, 50, 50)));
        assertTrue(view.onTouch(view, touch(MotionEvent.ACTION_DOWN, 200, 200)));
        // A fresh touch puts the centre under the finger with zero axes and a base strength of 10.
        assertArrayEquals(new float[]{200, 200, 0, 0, 10, 0}, circle, 0);
        // The drag is dx 30, dy 40, a length of 50, giving the axes 2 * 50 * 0.6 = 60 and 2 * 50 *
        // 0.8 = 80.
        view.onTouch(view, touch(MotionEvent.ACTION_MOVE, 230, 240));
        view.onTouch(view, touch(MotionEvent.ACTION_UP, 230, 240));
        // a 50 px drag: strength 10 + 50, half axes 2 * 50 * |sin| and 2 * 50 * |cos| of its angle
        assertArrayEquals(new float[]{200, 200, 60, 80, 60, 0}, circle, 0.01f);
        // The listener is called once, on the release.
        assertEquals(1, released[0]);
    }

    /** A second drag moves the ellipse, which is then drawn where it went. */
    @Test
    public void tiltShiftViewMovesAnEllipseAndDrawsItAgain() {
        PGEditTiltShiftView view = new PGEditTiltShiftView(context);
        view.setTilfShiftViewListener(new PGEditTiltShiftView.TiltShiftViewListener() {
            public PGEditConstant.TILT_SHIFT_TYPE tiltShiftType() {
                return PGEditConstant.TILT_SHIFT_TYPE.CIRCLE;
            }

            public void showRadioButton() {
            }
        });
        view.setWidthHeight(400, 400, 200, 100);
        float[] circle = new float[6];
        view.initCircleTiltShift(circle);
        view.onTouch(view, touch(MotionEvent.ACTION_DOWN, 200, 200));
        view.onTouch(view, touch(MotionEvent.ACTION_MOVE, 230, 240));
        view.onTouch(view, touch(MotionEvent.ACTION_UP, 230, 240));

        // This touch falls inside the first ellipse, so the drag of 10, 20 moves the centre from
        // 200,200 to 210,220 and leaves the axes at 60 and 80.
        view.onTouch(view, touch(MotionEvent.ACTION_DOWN, 210, 210));
        view.onTouch(view, touch(MotionEvent.ACTION_MOVE, 220, 230));
        view.onTouch(view, touch(MotionEvent.ACTION_UP, 220, 230));
        view.draw(new Canvas(Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888)));
        // Only centre and axes are compared. The strength slot is left out.
        assertArrayEquals(new float[]{210, 220, 60, 80}, Arrays.copyOf(circle, 4), 0.01f);
    }

    /** An ellipse started in a view that is not at the screen's corner is drawn under the finger. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void tiltShiftEllipseIsDrawnUnderTheFinger() {
        // A real activity gives the view a layout pass and a true position on screen, unlike the
        // bare views above.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout frame = new FrameLayout(activity);
        PGEditTiltShiftView view = new PGEditTiltShiftView(activity);
        view.setTilfShiftViewListener(new PGEditTiltShiftView.TiltShiftViewListener() {
            public PGEditConstant.TILT_SHIFT_TYPE tiltShiftType() {
                return PGEditConstant.TILT_SHIFT_TYPE.CIRCLE;
            }

            public void showRadioButton() {
            }
        });
        FrameLayout.LayoutParams at = new FrameLayout.LayoutParams(400, 400);
        // The margins move the view away from the screen origin, so screen and view coordinates
        // differ.
        at.leftMargin = 200;
        at.topMargin = 300;
        frame.addView(view, at);
        activity.setContentView(frame);
        // Running the looper lets the layout pass happen before the location is read.
        shadowOf(Looper.getMainLooper()).idle();
        view.setWidthHeight(400, 400, 200, 100);
        view.initCircleTiltShift(new float[6]);
        int[] onScreen = new int[2];
        view.getLocationOnScreen(onScreen);

        // The touches carry screen coordinates that land on view-local 200,200, so the ellipse
        // must be placed relative to the view and not the screen.
        view.onTouch(view, touch(MotionEvent.ACTION_DOWN, onScreen[0] + 200, onScreen[1] + 200));
        view.onTouch(view, touch(MotionEvent.ACTION_MOVE, onScreen[0] + 230, onScreen[1] + 240));
        // Native graphics mode makes the canvas really paint pixels, which the pixel check below
        // depends on.
        Bitmap drawn = Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(drawn));
        int centre = drawn.getPixel(200, 200); // the yellow centre mark, not the grey band
        // High red with low blue is read as the yellow mark, since the grey band has about equal
        // channels.
        assertTrue(Color.red(centre) > 0xc0 && Color.blue(centre) < 0x80);
    }

    /** A tap snaps the strength seek bar to the nearest tag and reports it. */
    @Test
    public void tiltShiftSeekBarSnapsToTheNearestTag() {
        PGEditTiltShiftSeekBar bar = new PGEditTiltShiftSeekBar(context, null);
        bar.setTags(new String[]{"f1", "f2", "f3"});
        // A size-less thumb keeps the tag positions set only by the bar's width.
        bar.setThumbDrawable(new ColorDrawable());
        final List<String> picked = new ArrayList<>();
        bar.setOnSeekChangeListener((tag, index) -> picked.add(tag + "@" + index));
        bar.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(120, View.MeasureSpec.EXACTLY));
        bar.layout(0, 0, 300, 120);
        // Three tags over 300 px sit at the centres of 100 px slots.
        bar.draw(new Canvas(Bitmap.createBitmap(300, 120, Bitmap.Config.ARGB_8888))); // tags at 50, 150, 250

        // 90 is 40 from 50 and 60 from 150, so it gets f1. 160 is 10 from 150, so it gets f2. 290
        // is 40 from 250, so it gets f3.
        for (float x : new float[]{90, 160, 290}) {
            bar.onTouchEvent(touch(MotionEvent.ACTION_DOWN, x, 60));
            bar.onTouchEvent(touch(MotionEvent.ACTION_UP, x, 60));
        }
        assertEquals(List.of("f1@0", "f2@1", "f3@2"), picked);
    }

    /** A value shown on the hidden label makes it visible with that text. */
    @Test
    public void autoHideLabelShowsTheValue() {
        PGEditAutoHideTextView label = new PGEditAutoHideTextView(context);
        // The label starts GONE, so the assert below shows that setting text is what reveals it.
        label.setVisibility(View.GONE);
        label.setTextForShow("Strength 60");
        assertEquals(View.VISIBLE, label.getVisibility());
        assertEquals("Strength 60", label.getText().toString());
    }
}
