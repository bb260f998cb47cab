/*
 * A TextView that setTextForShow shows and that a Handler message with what 1 later targets:
 * setTextForShow stamps mLastShowTime and queues the message 1001 ms ahead, while hideForNow sets
 * the stamp to -1 and queues it at once. The handler's dispatch is native, and the only way it can
 * run the private fade, hideAnimation, is access$100. hideAnimation passes each fade to a
 * PGEditAutoHideTextView$2 listener.
 */
package us.renbenix.edit.sdk.base.view;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

public class PGEditAutoHideTextView extends TextView {
    private static final long HIDE_TIME = 1000L;

    /**
     * Handler's no-argument constructor binds it to the Looper of the thread that builds the view,
     * so queued messages run on that thread.
     */
    private Handler mHandler = new PGEditAutoHideTextView$1(this);
    /**
     * Package-private so the handler class can read it directly; holds System.currentTimeMillis()
     * from the last show, or -1 after hideForNow.
     */
    long mLastShowTime;

    public PGEditAutoHideTextView(Context paramContext) {
        super(paramContext);
    }

    public PGEditAutoHideTextView(Context paramContext, AttributeSet paramAttributeSet) {
        super(paramContext, paramAttributeSet);
    }

    public PGEditAutoHideTextView(Context paramContext, AttributeSet paramAttributeSet, int paramInt) {
        super(paramContext, paramAttributeSet, paramInt);
    }

    // Accessor for the handler class, which cannot reach the private method directly
    static void access$100(PGEditAutoHideTextView paramPGEditAutoHideTextView) {
        paramPGEditAutoHideTextView.hideAnimation();
    }

    private void hideAnimation() {
        AlphaAnimation localAlphaAnimation = new AlphaAnimation(1.0F, 0.0F);
        // Without setFillAfter the view draws at full opacity again once the fade ends, unless the
        // listener changes its visibility.
        localAlphaAnimation.setDuration(200L);
        localAlphaAnimation.setInterpolator(new DecelerateInterpolator());
        localAlphaAnimation.setAnimationListener(new PGEditAutoHideTextView$2(this));
        startAnimation(localAlphaAnimation);
    }

    public void hideForNow() {
        this.mLastShowTime = -1L;
        this.mHandler.sendEmptyMessage(1);
    }

    public void setTextForShow(String paramString) {
        this.mLastShowTime = System.currentTimeMillis();
        // The delay is HIDE_TIME plus 1 ms: text shown at 5000 ms gets its message at 6001 ms or
        // later. Messages queued earlier are not removed, so each call adds one more.
        this.mHandler.sendEmptyMessageDelayed(1, 1001L);
        setText(paramString);
        // 8 is View.GONE; a view that is only INVISIBLE stays invisible.
        if (getVisibility() == 8)
            setVisibility(View.VISIBLE);
    }
}
