/*
 * Animation listener that hideAnimation attaches to each 200 ms fade it starts; it keeps the
 * owning view in this$0, and all three callbacks are native.
 */
package us.renbenix.edit.sdk.base.view;

import android.view.animation.Animation;

import com.ali.fixHelper;

class PGEditAutoHideTextView$2 implements Animation.AnimationListener {
	PGEditAutoHideTextView this$0;

	static {
		fixHelper.fixfunc(new int[]{896, 897, 898, 899});
	}

	PGEditAutoHideTextView$2(PGEditAutoHideTextView paramPGEditAutoHideTextView) {
		this.this$0 = paramPGEditAutoHideTextView;
	}

	@Override
	public native void onAnimationEnd(Animation paramAnimation);

	@Override
	public native void onAnimationRepeat(Animation paramAnimation);

	@Override
	public native void onAnimationStart(Animation paramAnimation);
}
