/*
 * Shows an image that can be turned by 90 degrees or flipped about its vertical or horizontal axis
 * with short animations. It also records in a RotateAndMirrorInfoBean the net turn and mirror
 * flags those edits mean for the real image. init sets the scale the view takes while it lies
 * sideways, so it belongs before the first turn; until then scale is 0. Each animated edit clears
 * mAbleOnClick and the shared end listener sets it again, so edits asked for mid-animation are
 * dropped. The view's rotation angle and the bean are tracked apart, because while exactly one
 * flip is shown the rotation property moves the opposite way from the recorded turn.
 */
package us.renbenix.edit.sdk.base.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

public class PGEditRotateView extends ImageView {
    private LinearInterpolator linearInterpolator = new LinearInterpolator();

    /**
     * False while a turn or flip animation runs; rotateLeft, rotateRight, rotateX and rotateY do
     * nothing until onAnimationEnd sets it back.
     */
    private boolean mAbleOnClick = true;

    /**
     * Factor the view is scaled to while it stands at 90 or 270 degrees.
     */
    private float scale;

    /**
     * Current value of the rotation property, in steps of 90; right turns wrap it to 0 at
     * multiples of 360, left turns do not, so one left turn from 0 leaves -90.
     */
    private int mNowDegree;

    /**
     * Whether a flip about the vertical (rotationY) or horizontal (rotationX) axis is shown; their
     * exclusive-or sets the direction of later turns.
     */
    private boolean isRotateX;
    private boolean isRotateY;

    private PGEditRotateView.RotateAndMirrorInfoBean mRamib = new PGEditRotateView.RotateAndMirrorInfoBean();
    private ObjectAnimator mRotateXAnimator;
    private ObjectAnimator mRotateYAnimator;

    public PGEditRotateView(Context context) {
        super(context);
    }

    public PGEditRotateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PGEditRotateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    /**
     * 逆时针旋转90度，记为旋转角度加270
     */
    private void figureLeftRotateAndMirrorInfoBean(PGEditRotateView.RotateAndMirrorInfoBean ramib) {
        figureRotateAndMirrorInfoBean(ramib, 270);
    }

    /**
     * 顺时针旋转90度，记为旋转角度加90
     */
    private void figureRightRotateAndMirrorInfoBean(PGEditRotateView.RotateAndMirrorInfoBean ramib) {
        figureRotateAndMirrorInfoBean(ramib, 90);
    }

    private void figureRotateAndMirrorInfoBean(PGEditRotateView.RotateAndMirrorInfoBean ramib, int degree) {
        figureRotateAndMirrorInfoBean(ramib, degree, false);
    }

    /**
     * degree不为0时累加旋转角度（有镜像时再加180），否则切换X或Y镜像；
     * X、Y同时镜像等价于旋转180度
     */
    private void figureRotateAndMirrorInfoBean(PGEditRotateView.RotateAndMirrorInfoBean ramib, int degree, boolean xMirror) {
        // Read before anything changes, so a turn made while mirrored adds 180 more: with mirrorX
        // set and rotate 0, a left turn gives (0 + 270 + 180) % 360 = 90.
        boolean hasMirror = ramib.mirrorX || ramib.mirrorY;

        if (degree != 0) {
            ramib.rotate += degree;
            if (hasMirror) {
                ramib.rotate += 180;
            }
            // Only non-negative amounts are added, so a value in 0..359 stays there: 270 + 270 =
            // 540 becomes 180.
            ramib.rotate %= 360;
        } else {
            if (xMirror) {
                ramib.mirrorX = !ramib.mirrorX;
            } else {
                ramib.mirrorY = !ramib.mirrorY;
            }
            // Folding both flags into a half turn means this method never leaves both set: rotate
            // 90 with mirrorY, then an X flip, ends as rotate 270 with no flags.
            if (ramib.mirrorX && ramib.mirrorY) {
                ramib.mirrorX = false;
                ramib.mirrorY = false;
                ramib.rotate += 180;
                ramib.rotate %= 360;
            }
        }
    }

    private void figureRotateAndMirrorInfoBean(PGEditRotateView.RotateAndMirrorInfoBean ramib, boolean xMirror) {
        figureRotateAndMirrorInfoBean(ramib, 0, xMirror);
    }

    private AnimatorListenerAdapter mAnimatorListenerAdapter = new AnimatorListenerAdapter() {

        @Override
        public void onAnimationEnd(Animator animation) {
            mAbleOnClick = true;
        }
    };

    /**
     * Callers update mNowDegree first, so a remainder of 0 means the turn ends upright and scale
     * runs from scale back to 1; any other remainder, -90 included, means it ends sideways and
     * runs from 1 to scale. All three animators run together for 350 ms.
     */
    private void rotateScale(ObjectAnimator scaleAnim) {
        ObjectAnimator scaleXAnim, scaleYAnim;
        if (mNowDegree % 180 == 0) {
            scaleXAnim = ObjectAnimator.ofFloat(this, "scaleX", scale, 1f);
            scaleYAnim = ObjectAnimator.ofFloat(this, "scaleY", scale, 1f);
        } else {
            scaleXAnim = ObjectAnimator.ofFloat(this, "scaleX", 1f, scale);
            scaleYAnim = ObjectAnimator.ofFloat(this, "scaleY", 1f, scale);
        }
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(scaleAnim, scaleXAnim, scaleYAnim);
        animatorSet.setDuration(350);
        animatorSet.setInterpolator(linearInterpolator);
        animatorSet.addListener(mAnimatorListenerAdapter);
        animatorSet.start();
    }

    public RotateAndMirrorInfoBean getRamib() {
        return mRamib;
    }

    /**
     * Width is set against screenHeight and height against screenWidth because this is the
     * sideways scale; the larger factor is kept only if the turned image still fits. Example: a
     * 1000x500 image on a 1080x1920 screen gives 1.92 and 2.16; 1000 x 2.16 = 2160 exceeds 1920,
     * so scale is 1.92.
     */
    public void init(int width, int height, int screenWidth, int screenHeight) {
        float xScale = screenHeight / (float) width;
        float yScale = screenWidth / (float) height;
        float maxScale = Math.max(xScale, yScale);
        if (width * maxScale <= screenHeight && height * maxScale <= screenWidth) {
            scale = maxScale;
        } else {
            scale = Math.min(xScale, yScale);
        }
    }

    public void rotateLeft() {
        if (mAbleOnClick) {
            mAbleOnClick = false;
            // True when exactly one flip is shown; the rotation property then moves +90 for a left
            // turn, while the bean still records a left turn.
            boolean rotateYWithAnim = isRotateX && !isRotateY || !isRotateX && isRotateY;
            ObjectAnimator rotateAnim = ObjectAnimator.ofFloat(this, "rotation", mNowDegree, rotateYWithAnim ? mNowDegree + 90 : mNowDegree - 90);
            if (rotateYWithAnim) {
                mNowDegree += 90;
            } else {
                mNowDegree -= 90;
            }
            rotateScale(rotateAnim);
            figureLeftRotateAndMirrorInfoBean(mRamib);
        }
    }

    public void rotateRight() {
        if (mAbleOnClick) {
            mAbleOnClick = false;
            boolean rotateYWithAnim = isRotateX && !isRotateY || !isRotateX && isRotateY;
            ObjectAnimator rotateAnim = ObjectAnimator.ofFloat(this, "rotation", mNowDegree, rotateYWithAnim ? mNowDegree - 90 : mNowDegree + 90);
            if (rotateYWithAnim) {
                mNowDegree -= 90;
            } else {
                mNowDegree += 90;
            }
            rotateScale(rotateAnim);
            figureRightRotateAndMirrorInfoBean(mRamib);
            if (mNowDegree % 360 == 0) {
                mNowDegree = 0;
            }
        }
    }

    /**
     * Turns right at once without touching mAbleOnClick, the flip flags or the bean. On SDK level
     * 10 and below, the bitmap itself is redrawn turned and the old one recycled, which needs a
     * BitmapDrawable. Otherwise a zero-length animation sets the rotation property.
     */
    public void rotateRightNoWithAnimation(){
        if(Build.VERSION.SDK_INT <= 10){
            Bitmap bitmap = ((BitmapDrawable) getDrawable()).getBitmap();
            Matrix matrix = new Matrix();
            matrix.postRotate(90);
            Bitmap bmp = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            setImageBitmap(bmp);
            bitmap.recycle();
        } else {
            ObjectAnimator rotateAnim = ObjectAnimator.ofFloat(this, "rotation", mNowDegree + 90);
            rotateAnim.setDuration(0);
            rotateAnim.start();
        }
        mNowDegree += 90;
        if (mNowDegree % 360 == 0) {
            mNowDegree = 0;
        }
    }

    /**
     * Each call spins rotationY by a half turn, alternating 0 to 180 and 180 to 360, so every
     * second call restores the unflipped look; the bean toggles mirrorX.
     */
    public void rotateX() {
        if (mAbleOnClick) {
            mAbleOnClick = false;
            if (mRotateXAnimator == null) {
                mRotateXAnimator = ObjectAnimator.ofFloat(this, "rotationY", 0.f, 180.f);
                mRotateXAnimator.setDuration(350);
                mRotateXAnimator.setInterpolator(linearInterpolator);
                mRotateXAnimator.addListener(mAnimatorListenerAdapter);
            }
            mRotateXAnimator.setFloatValues(isRotateX ? 180 : 0, isRotateX ? 360 : 180);
            mRotateXAnimator.start();
            isRotateX = !isRotateX;
            figureRotateAndMirrorInfoBean(mRamib, true);
        }
    }

    /**
     * Mirrors rotateX about the other axis, using rotationX with negative angles and toggling
     * mirrorY in the bean.
     */
    public void rotateY() {
        if (mAbleOnClick) {
            mAbleOnClick = false;
            if (mRotateYAnimator == null) {
                mRotateYAnimator = ObjectAnimator.ofFloat(this, "rotationX", 0.f, -180.f);
                mRotateYAnimator.setDuration(350);
                mRotateYAnimator.setInterpolator(linearInterpolator);
                mRotateYAnimator.addListener(mAnimatorListenerAdapter);
            }
            mRotateYAnimator.setFloatValues(isRotateY ? -180 : 0, isRotateY ? -360 : -180);
            mRotateYAnimator.start();
            isRotateY = !isRotateY;
            figureRotateAndMirrorInfoBean(mRamib, false);
        }
    }

    /**
     * Net turn in degrees (0, 90, 180 or 270) and mirror flags to apply to the real image.
     */
    public static class RotateAndMirrorInfoBean {
        public int rotate;
        public boolean mirrorX;
        public boolean mirrorY;
    }
}
