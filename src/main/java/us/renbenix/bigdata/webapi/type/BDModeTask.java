/*
 * Fetches upload settings as a BDServiceInfo from a URL through BDModer and reports them to a
 * BDUploadListener. run() calls bdGetUploadType and turns the result or exception into onError and
 * onFinish callbacks. runTask runs each callback on the calling thread when no Handler is given,
 * and otherwise posts it to the Handler.
 */
package us.renbenix.bigdata.webapi.type;

import android.os.Handler;

import us.renbenix.bigdata.BDServiceInfo;
import us.renbenix.bigdata.fail.BDFailTypes;
import us.renbenix.bigdata.listener.BDSimpleListener;
import us.renbenix.bigdata.listener.BDUploadListener;
import us.renbenix.common.log.L;

public class BDModeTask implements Runnable {
    private final BDModer mBdGetType;
    private final String mUrl;
    private Handler mHandler;
    BDUploadListener mListener;


    public BDModeTask(BDModer mBdGetType, String mUrl,Handler handler, BDUploadListener listener) {
        this.mBdGetType = mBdGetType;
        this.mUrl = mUrl;
        this.mHandler = handler;
        this.mListener = listener;

        // A null listener becomes a no-op BDSimpleListener so callbacks can be fired without a
        // caller-supplied listener.
        if (mListener == null) {
            mListener = new BDSimpleListener();
        }
    }

    private void fireErrorEvent(Throwable throwable, BDFailTypes types) {
        if (mListener != null) {
            BDModeErrorTask task = new BDModeErrorTask(this,throwable, types);
            runTask(mHandler, task);
        }
    }

    private void fireFinishEvent(BDServiceInfo serviceInfo) {
        if (mListener != null) {
            BDModeFinishTask task = new BDModeFinishTask(this,serviceInfo);
            runTask(mHandler, task);
        }
    }

    /**
     * With a Handler, callbacks run later on its thread in the order posted, so an error is seen
     * before the matching onFinish.
     */
    private static void runTask(final Handler handler, final Runnable task) {
        if (handler == null) {
            task.run();
        } else {
            handler.post(task);
        }
    }

    public void run() {
        BDServiceInfo serviceInfo = null;
        try {
            // Missing BDModer or URL fires TYPES_CHECKER_NULL and returns, so onFinish is not
            // called in this case.
            if(mBdGetType == null || mUrl == null){
                L.e("BDGetTypeTask data is error");
                fireErrorEvent(null,BDFailTypes.TYPES_CHECKER_NULL);
                return;
            }
            serviceInfo = mBdGetType.bdGetUploadType(mUrl);
        } catch (Exception e) {
            L.e("BDGetTypeTask is error");
            // An exception is reported as TYPES_SERVER_INFO_NULL, followed by onFinish(null).
            fireErrorEvent(e,BDFailTypes.TYPES_SERVER_INFO_NULL);
            fireFinishEvent(null);
            return;
        }
        // A null result also yields the error first and then onFinish(null); a non-null result
        // gives onFinish with the info only.
        if(serviceInfo == null){
            fireErrorEvent(null,BDFailTypes.TYPES_SERVER_INFO_NULL);
        }

        fireFinishEvent(serviceInfo);
    }
}
