package com.alnetec.activity;

import com.ali.fixHelper;

/**
 * Does the unfollow off the main thread. deleteguan starts one per confirm.
 */
class GuanZhuDeleteRunnable implements Runnable {
GuanZhuDeleteClickListener listener;

	// Method bodies of this class are installed natively by fixHelper at class load.
	static {
		fixHelper.fixfunc(new int[]{7233, 7234});
	}

GuanZhuDeleteRunnable(GuanZhuDeleteClickListener listener){
	this.listener = listener;
	
}

	@Override
	public native void run();
}
