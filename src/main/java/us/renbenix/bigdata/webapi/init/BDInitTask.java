/*
 * Runs an upload-init request and reports the outcome to a BDUploadListener. run() passes the URL
 * to bdPushInit and turns the result or exception into onError and onSuccess callbacks. runTask
 * runs each callback at once on the calling thread when no Handler is given, and otherwise posts
 * it to the Handler's thread.
 */
package us.renbenix.bigdata.webapi.init;

import android.os.Handler;

import us.renbenix.bigdata.fail.BDFailTypes;
import us.renbenix.bigdata.listener.BDSimpleListener;
import us.renbenix.bigdata.listener.BDUploadListener;
import us.renbenix.common.log.L;

public class BDInitTask implements Runnable {

	private final BDInitInterface mBdUploadInit;
	private final String mUrl;
	private Handler mHandler;
	BDUploadListener mListener;

	public BDInitTask(BDInitInterface mBdUploadInit, String url, Handler mHandler, BDUploadListener mListener) {
		this.mBdUploadInit = mBdUploadInit;
		this.mUrl = url;
		this.mHandler = mHandler;
		this.mListener = mListener;
		// A null listener is replaced by a no-op BDSimpleListener so callbacks can be fired
		// without a caller-supplied listener.
		if (this.mListener == null) {
			this.mListener = new BDSimpleListener();
		}
	}

	private void fireErrorEvent(Throwable throwable, BDFailTypes types) {
		if (mListener != null) {
			BDInitErrorTask task = new BDInitErrorTask(this, throwable, types);
			runTask(mHandler, task);
		}
	}

	private void fireFinishEvent(boolean succeed) {
		if (mListener != null) {
			BDInitFinishTask task = new BDInitFinishTask(this, succeed);
			runTask(mHandler, task);
		}
	}

	/**
	 * With a Handler, callbacks run later on its thread in the order posted, so error always
	 * precedes success.
	 */
	private static void runTask(final Handler handler, final Runnable task) {
		if (handler == null) {
			task.run();
		} else {
			handler.post(task);
		}
	}
	public void run() {
		boolean succeed = false;
		try {
			// Missing input fires TYPES_CHECKER_NULL only; onSuccess is not called in this case.
			if (mBdUploadInit == null || mUrl == null) {
				L.e("data error ");
				fireErrorEvent(null, BDFailTypes.TYPES_CHECKER_NULL);
				return;
			}
			succeed = mBdUploadInit.bdPushInit(mUrl);
		} catch (Exception e) {
			L.e("BDUploadInitTask is error");
			fireErrorEvent(e, BDFailTypes.TYPES_REQUEST_ERROR);
			fireFinishEvent(false);
			return;
		}
		// An exception or a false result gives onError then onSuccess(false); a true result gives
		// only onSuccess(true).
		if (!succeed) {
			fireErrorEvent(null, BDFailTypes.TYPES_REQUEST_ERROR);
		}
		fireFinishEvent(succeed);
	}

}
