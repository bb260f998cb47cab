/*
 * Runnable that holds a CertificationWeb2Activity for its native run; RefreshRunnableTask keeps
 * one of these as owner.
 */
package com.alnetec.authentication.activity;

import com.ali.fixHelper;

class RefreshRunnable implements Runnable {

    CertificationWeb2Activity activity;

    static {
        fixHelper.fixfunc(new int[]{9626, 9627});
    }

    RefreshRunnable(CertificationWeb2Activity activity) {
        this.activity = activity;
    }

    @Override
    public native void run();

}
