/*
 * Runnable wrapping a RefreshRunnable through owner, which gives its native run a path to that
 * runnable's activity.
 */
package com.alnetec.authentication.activity;

import com.ali.fixHelper;

class RefreshRunnableTask implements Runnable {
    RefreshRunnable owner;

    static {
        fixHelper.fixfunc(new int[]{11874, 11875});
    }

    RefreshRunnableTask(RefreshRunnable owner) {
        this.owner = owner;
    }

    @Override
    public native void run();
}
