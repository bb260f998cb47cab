/*
 * A Handler tied to one PGEditAutoHideTextView through this$0; its only method, dispatchMessage,
 * is native.
 */
package us.renbenix.edit.sdk.base.view;

import android.os.Handler;
import android.os.Message;

import com.ali.fixHelper;

class PGEditAutoHideTextView$1 extends Handler {
	/**
	 * Package-private, so code in this package reaches the view's package-visible members through
	 * it.
	 */
	PGEditAutoHideTextView this$0;

	static {
		fixHelper.fixfunc(new int[]{947, 948});
	}

	PGEditAutoHideTextView$1(PGEditAutoHideTextView paramPGEditAutoHideTextView) {
		this.this$0 = paramPGEditAutoHideTextView;
	}

	@Override
	public native void dispatchMessage(Message paramMessage);
}
